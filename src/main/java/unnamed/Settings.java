package unnamed;

public final class Settings {
    /** the value new GameResources sequences start from, and the idle mode and ticks Poller reports */
    public static int defaultValue;
    public static int idleMode;
    public static int idleTicks;

    static {
        Static.regClass(516);
        cinitclone();
    }

    public static void cinitclone() {
        defaultValue = 0;
        idleMode = 0;
        idleTicks = 0;
    }

    public static void clears() {
        cinitclone();
    }

    public Handler handler;
    public int index;
    public Label label;
    public boolean enabled;
    public Attachment extra;

    // Value of the handler entry selected by index.
    public final int getValue() {
        // Throws if handler is null or index falls outside 0 to handler.names length minus one.
        return handler.names[index].value;
    }

/**
 * Plain mutable holder with no logic; every field starts at zero.
 */
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;

    public int value6;
    public int value7;
    public int value8;

    public int value9;
    public int value10;
    public int value11;

    public int value12;
    public int value13;
}
