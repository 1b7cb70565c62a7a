package app;

import app.layout.Static;
import app.main.Constants;

/**
 * The frame timing and what runs once per frame after painting; start() makes the first connect.
 */
public final class Engine {

    /** Milliseconds a frame lasts at least. */
    public static final long FRAME_MS = 50;

    static {
        Static.regClass(209);
        cinitclone();
    }

    /** Connects the primary session to the MIDlet's server and logs in once the key arrives. */
    public static void start() {
        // The server list must be loaded before connect() reads its port.
        ServerList.load();
        Connection.current = new Connection();
        // connect() opens the session; start() then waits for the key exchange and logs in.
        Connection.current.connect();
        Connection.current.start();
    }

    /** After each painted frame: the game's own per-frame work, once the game exists. */
    public static void tick() {
        Game game = Constants.game;
        // Before the game exists nothing runs here.
        if (game != null) {
            game.tick();
        }
    }

    /** Loads that failed, and the code the last one was reported with. */
    public static int failures;
    public static int lastFailure;

    public static Engine getInstance() {
        // A new Engine each call; the failure counts are static, so every instance shares them.
        return new Engine();
    }

    public final void notifyFailure(int code) {
        failures++;
        lastFailure = code;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        failures = 0;
        lastFailure = 0;
    }
}
