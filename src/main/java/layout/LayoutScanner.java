package layout;

public final class LayoutScanner extends BaseLayout {

    @Override
    public final boolean isWithinRange() {
        // Inside the horizontal span, and at most 30 past the vertical one
        return !(position < ScanBounds.mStart) && position <= ScanBounds.mStart + ScanBounds.mLength
                && index >= ScanBounds.mCrossStart
                && index <= ScanBounds.mCrossStart + ScanBounds.mCrossLength + 30
                && activeCount != 0;
    }

    @Override
    public final void onTick() {
    }

    @Override
    public final boolean isReady() {
        // A scanStart of zero or less is ready only when pendingFlag is set.
        return pendingFlag || scanStart > 0;
    }

    @Override
    public final boolean hasItems() {
        return activeCount != 0;
    }

    @Override
    final boolean isSpecialCode() {
        // Codes 58 through 65, plus 67 and 68, count as special; 66 is excluded.
        return (code >= 58 && code <= 65) || code == 67 || code == 68;
    }

    @Override
    public final void resetState() {
        scanIndex = 0;
        scanIndex = 0;
        // Starting activeCount at 1 makes hasItems true after a reset, and lets isWithinRange pass
        // its count check.
        activeCount = 1;
        scanStep = -3;
        // scanLimit starts at the negated offset.
        scanLimit = -mOffset;
        scanCursor = 0;
    }

    @Override
    public final int getLimit() {
        return 40;
    }

    @Override
    public final void clearFlag() {
        activeFlag = false;
    }

    /**
     * Drops both static caches together.
     */
    public static void clears() {
        cachedScanner = null;
        cachedLayout = null;
    }
}
