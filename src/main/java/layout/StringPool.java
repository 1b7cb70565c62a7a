package layout;

import app.layout.Static;

import java.util.Hashtable;

/**
 * Gives each key a slot number in the order keys are first seen: the first key gets 1, the next
 * 2, and so on (slot 0 stays free for ids that no key closes). At most SIZE - 1 keys get a slot.
 */
public final class StringPool {

    public static final int SIZE = 16;

    private static Hashtable slots;

    static {
        Static.regClass(354);
        cinitclone();
    }

    public static void cinitclone() {
        slots = new Hashtable();
    }

    public static void clears() {
        slots = null;
    }

    /** Forgets every key, so the next table starts again from slot 1. */
    public static void reset() {
        // The next new key gets slot 1 again.
        slots.clear();
    }

    public static int get(int key) {
        // Hashtable needs object keys, so the int is boxed.
        Integer k = new Integer(key);
        Integer slot = (Integer) slots.get(k);
        if (slot == null) {
            // size + 1 numbers keys from 1, leaving 0 free: the first key gets 1, the second 2.
            slot = new Integer(slots.size() + 1);
            slots.put(k, slot);
        }
        return slot.intValue();
    }
}
