package layout;

public final class LayoutTracker extends LayoutBase {

    @Override
    public final void advance(LayoutTarget other) {
        anchor = other;
        lowIndex = 0;
        highIndex = 0;
        phase = 3;
        count = 0;
        // Equal positions count as moving left, so the direction becomes -1.
        lastDirection = other.position > leftPos ? 1 : -1;

        final int leftBound = other.position;
        final int rightBound = other.mark;

        // Both bounds lie within twice their step: snap the left position next to the left bound.
        if (helper.fit(leftBound - leftPos) < (leftStep << 1)
                && helper.fit(rightBound - rightPos) < (rightStep << 1)) {
            // Stops one step short of the bound, on the side it came from. For example, position
            // 2, bound 10 and step 4 give 6.
            leftPos = leftPos < leftBound ? leftBound - leftStep : leftBound + leftStep;
            ready = 0;
        } else {
            ready = 1;
        }
    }

    @Override
    public final void setValue(short newValue) {
        dirty = true;
        pendingShort = newValue;
    }

    @Override
    public final void readFrom(int[] values) {
        // Step to the next value, wrapping back to the first one past the end.
        count++;
        // An empty array still makes the read below throw, because count resets to 0.
        if (count > values.length - 1) {
            count = 0;
        }
        current = values[count];
    }
}
