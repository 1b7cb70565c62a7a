package unnamed;

/**
 * Keeps the short array ShortArrayLoader read last, with the stage values that came with it.
 */
public final class ShortArrayOps {

    private static ShortArrayOps instance;

    public short[] values;
    public byte stageResourceCount;
    public int startValue;
    public short radius;

    static {
        Static.regClass(508);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ShortArrayOps();
    }

    public static void clears() {
        instance = null;
    }

    public static ShortArrayOps get() {
        return instance;
    }

    /**
     * Stores the caller's array itself, so later changes to it show here.
     */
    public final void transform(short[] values, byte stageResourceCount, int startValue, short radius) {
        this.values = values;
        this.stageResourceCount = stageResourceCount;
        this.startValue = startValue;
        this.radius = radius;
    }

    /**
     * This form resets the stage values to 0.
     */
    public final void transform(short[] values) {
        this.values = values;
        stageResourceCount = 0;
        startValue = 0;
        radius = 0;
    }
}
