package b;

import app.layout.Static;

/** The value kinds the game knows, each at the index of its code. */
public final class ValueRegistry {

    private static ValueRegistry instance;

    /**
     * Indexed by code; empty until filled, so a look-up must check the length first.
     */
    public ValueType[] types = new ValueType[0];

    static {
        Static.regClass(355);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new ValueRegistry();
    }

    public static void clears() {
        instance = null;
    }

    public static ValueRegistry getInstance() {
        return instance;
    }
}
