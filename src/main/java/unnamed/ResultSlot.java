package unnamed;

/**
 * A kept result and the snapshot taken of it (ResultCache clears them on refresh).
 */
public final class ResultSlot {
    /**
     * Both fields stay null until a result is stored.
     */
    public Object result;
    public Object snapshot;
}
