package app;

/** The values the slot operations of one pass change, one per operation. */
public final class Block {
    /**
     * Indexed by operation number, 0 to Ops.COUNT - 1; every value starts at 0.
     */
    public final int[] values = new int[Ops.COUNT];
}
