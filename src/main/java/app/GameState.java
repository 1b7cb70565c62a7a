package app;

import app.layout.Static;

/**
 * State of the running game that threads watch: counter is the number of connects that failed
 * since the player was last in the game (GameLoop calls the MIDlet when it reaches its limit).
 */
public final class GameState {

    private static GameState instance;

    public int counter;

    /** The canvas is hidden (a call, another application): the game is paused and in the background. */
    public boolean paused;
    public boolean inBackground;

    /** A dialog over the screen takes the input, so menus below it do not act on it. */
    public final boolean isInputBlocked() {
        // Any current layout blocks input, whatever it is.
        return app.main.Constants.currentLayout != null;
    }

    static {
        Static.regClass(207);
        cinitclone();
    }

    public static GameState getInstance() {
        // Made on first use; clears() drops it, so counter and the pause flags restart at 0 and
        // false.
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
