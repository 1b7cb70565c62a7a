package unnamed;

/**
 * The game engine: init() prepares the game screen and shows it; the engine the MIDlet makes is
 * updated by the frame loop and runs the screen shown.
 */
public final class Engine {

    public static void init() {
        GameScreen.getInstance().switchToMe();
    }

    /** One frame of the game: the screen shown updates. */
    public final void update() {
        // Only the current screen gets the frame, so a panel over the game screen pauses the game
        // screen's update.
        GameScreen.current.update();
    }
}
