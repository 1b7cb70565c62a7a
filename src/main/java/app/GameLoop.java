package app;

import app.layout.Static;
import app.main.GameMidlet;

public final class GameLoop extends Thread {

    /**
     * Read by the loop on every pass and cleared by clears(), so setting it false ends the thread
     * within about half a second.
     */
    public static volatile boolean running;

    // This method will be called when the thread is started.
    public final void run() {
        // Any exception, including an interrupt during sleep, ends the loop silently.
        try {
            // Continue the loop while running is true.
            while (running) {
                // Once the counter reaches its limit, let the midlet handle it.
                if (GameState.getInstance().counter >= Limits.counterLimit) {
                    // Called on every pass while the counter stays at or above the limit.
                    GameMidlet.onLimitReached();
                }
                // Sleep the thread 500 milliseconds, about 2 loops per second.
                Thread.sleep(500);
            }
        } catch (Exception e) {
        }
    }

    static {
        Static.regClass(29);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Make thread stop.
     */
    public static void clears() {
        running =
                false;
    }
}
