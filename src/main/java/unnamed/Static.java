package unnamed;

import java.util.Vector;

/**
 * Registry of the classes that hold statics: each one calls regClass with its id from its
 * static block, then its own cinitclone().
 */
public final class Static {

    public static Vector registered;

    static {
        cinitclone();
    }

    /**
     * Ids are kept in call order, duplicates included. After clears, the first call creates a new
     * list.
     */
    public static void regClass(int id) {
        if (registered == null) {
            registered = new Vector();
        }
        registered.addElement(new Integer(id));
    }

    public static void cinitclone() {
        if (registered == null) {
            registered = new Vector();
        }
    }

    public static void clears() {
        registered = null;
    }
}
