package unnamed;

/**
 * The running game's state: the incoming-message handler (data), whether the player's actions
 * are on (active), whether map drawing is paused, and the count the limit watcher checks.
 */
public final class GameState {

    /**
     * Built at class load. getInstance and current return the same object, and both return null
     * after clears.
     */
    private static GameState instance;

    public static boolean active;
    public static boolean paused;

    /** the handler the session's reader hands each message to */
    public RecordDecoder data;
    /** messages handled since the limit watcher last let the MIDlet act on them */
    public int count;

    static {
        Static.regClass(407);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new GameState();
    }

    public static void clears() {
        instance = null;
        active = false;
        paused = false;
    }

    public static GameState getInstance() {
        return instance;
    }

    public static GameState current() {
        return instance;
    }
}
