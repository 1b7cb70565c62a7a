package b;

/**
 * A queued piece of work: its action runs when it reaches the head of the queue; while busyCount
 * is not 0 it holds the queue, then it stays limit more ticks before the next one starts.
 */
public final class QueueItem {
    /**
     * limit is a number of ticks, counted once busyCount reaches 0.
     */
    public int busyCount;
    public int limit;
    public Runnable action;
}
