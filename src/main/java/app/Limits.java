package app;

/**
 * Limits the watcher threads check against.
 */
public final class Limits {

    /** Failed connects in a row after which the game stops trying. */
    public static final int counterLimit = 10;
}
