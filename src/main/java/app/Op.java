package app;

/** An operation that adds a slot's amount to one value of a Block. */
public final class Op {
    public final int index;

    public Op(int index) {
        this.index = index;
    }

    /** Adds the slot's amount (tag) to this operation's value; left and right bound the slot. */
    public final void apply(Block block, int tag, int left, int right) {
        block.values[index] += tag;
    }

    /** Applies this operation, then the other one with the amount divided by divisor. */
    public final void applyWith(Block block, int tag, int left, int right, int divisor, Op other) {
        apply(block, tag, left, right);
        // Integer division rounds toward zero, so tag 7 with divisor 2 adds 7 here and 3 to the
        // other; a divisor of 0 throws.
        other.apply(block, tag / divisor, left, right);
    }
}
