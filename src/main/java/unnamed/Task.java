package unnamed;

import main.AppContext;

public final class Task {

    public int index;
    public int width;
    public int end;
    public short mode;
    public int start;
    public int step;
    public int offset;
    public int shift;
    public int total;
    public int height;
    public int count;
    int rows;
    public int result;
    int[] table;
    public int limit;
    public int radix;

    public Task() {
        new Bootstrap();
        this.count = -1;
        this.index = 0;
        this.height = 0;
        // The default table holds 0, 1, 2, 1 until store replaces it.
        int[] table = new int[4];
        table[1] = 1;
        table[2] = 2;
        table[3] = 1;
        this.table = table;
        // radix starts as a random value from RandomUtil.nextRange(0, 3). Which end points are inclusive
        // depends on Rng.
        this.radix = RandomUtil.nextRange(0, 3);
    }

    public final void computeStep() {
        final int offset = this.offset;
        final int shift = this.shift;
        // adds one extra step during the upper half of each ten-tick cycle
        final int extra;
        // Ticks ending in 6 through 9 give extra 1. Ticks ending in 0 through 5 give 0.
        if (AppContext.tick % 10 > 5) {
            extra = 1;
        } else {
            extra = 0;
        }
        Dispatcher.dispatch(60, offset, extra + (shift + 3), 1);
    }

    /**
     * Takes the new values only when count is positive. A zero or negative count leaves all four
     * fields unchanged, including the count of -1 set by the constructor.
     */
    public final void store(final int count, final int[] table, final int index, final int height) {
        if (count > 0) {
            this.count = count;
            this.table = table;
            this.index = index;
            this.height = height;
        }
    }
}
