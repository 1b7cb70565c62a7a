package b;

/** Work the game moves on by one step on each tick. */
public interface Task {
    /**
     * Moves the work on by one step; it is called once per tick.
     */
    void drain();
}
