/*
 * Holds fill settings built from constructor arguments and values copied from AppContext, plus a
 * static helper that sets a FillTarget's length and then fills a range of it.
 */
package unnamed;

import main.AppContext;

public final class ArrayFiller {
    int rowCount;
    int seed;
    float ratio;
    int scale;
    int step;
    int result;
    int cellCount;
    int color;
    long startTime;
    long budgetMillis;
    boolean enabled;
    int[] keys;
    int[] values;
    int fillValue;
    int baseCount;
    int appOffset;


    public ArrayFiller() {
    }

    public ArrayFiller(int seedValue, int fill, int scaleValue, int stepValue, int colorValue) {
        int start = 0;
        this.result = 0;
        // The constructor's final step overwrites this with colorValue.
        color = 0xFF0000;
        startTime = 0;
        budgetMillis = 150;
        enabled = true;
        keys = new int[2];
        values = new int[2];
        this.fillValue = fill;
        seed = seedValue;
        ratio = 1.0f;
        scale = scaleValue;
        step = stepValue;
        // Copied once here, so later changes to AppContext do not reach this instance.
        baseCount = AppContext.baseCount;
        appOffset = AppContext.appOffset;
        startTime = System.currentTimeMillis();
        // Both slots of each array get the same value, e.g. seedValue 7 and fill 3 give keys {7,7}
        // and values {3,3}.
        for (int k = start; k < 2; k++) {
            this.keys[k] = seedValue;
            this.values[k] = fill;
        }
        this.color = colorValue;
    }

    public static void fillPair(FillTarget target, int seedValue, int fill, int count) {
        target.setLength(count);
        target.fillRange(seedValue, fill, 1, 2);
    }
}
