package b;

import app.layout.Static;

/** The value kinds the game knows, each at the index of its code. */
public final class ValueRegistry {

    private static ValueRegistry instance;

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

    /** Stores the kind at the index of its code, growing the table when needed. */
    public final void put(ValueType type) {
        if (type.code >= types.length) {
            ValueType[] grown = new ValueType[type.code + 1];
            System.arraycopy(types, 0, grown, 0, types.length);
            types = grown;
        }
        types[type.code] = type;
    }
}
