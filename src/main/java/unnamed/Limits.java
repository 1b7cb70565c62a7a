package unnamed;

/** Limits the game's watchers check. */
public final class Limits {

    /** server messages handled before the MIDlet frees memory (GameTicker) */
    public static final int MAX_COUNT = 200;
}
