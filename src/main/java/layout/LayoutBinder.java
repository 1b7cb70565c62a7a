package layout;

// Fields used here are declared in the other parts of this class.
public final class LayoutBinder extends LayoutBase {

    public final void configure(LayoutNode[] output, int[] nodes, byte size) {
        flags = 3;
        // The arrays are kept by reference, so later changes by the caller are seen here.
        outputBuffer = output;
        workIndices = nodes;
        outputOffset = size;
        // Counting restarts at zero so entries written for a previous buffer are not counted
        // against the new one.
        outCount = 0;
    }

    // Resets the pending count only when it is set.
    @Override
    public final void clear() {
        if (pendingCount
                != 0) {
            pendingCount = 0;
        }
    }
}
