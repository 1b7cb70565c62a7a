package app;

/**
 * Starts the game's background thread: the limit watcher.
 */
public final class Loop {

    public static void start() {
        // The flag is raised before start(), so it is already true when the thread's run() begins.
        GameLoop.running = true;
        new GameLoop().start();
    }
}
