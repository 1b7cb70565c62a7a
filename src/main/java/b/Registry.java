package b;

import java.util.Vector;

import app.layout.Static;

public final class Registry {

    public static SyncHashtable table;
    // the lists Flags prunes: entries by kind and count, then the pending ones (the zone's mobs
    // that Mobs.set hands over) and the queued ones
    public static Vector entries;
    public static Vector pending;
    public static Vector queued;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        table = new SyncHashtable();
        entries = new Vector();
        pending = new Vector();
        queued = new Vector();
    }

    public static PageInfo get(short kid) {
        // pages are stored under their int typ, so the key is looked up as an Integer too
        return (PageInfo) table.get(new Integer(kid));
    }

    /**
     * A page with the same typ replaces the one stored earlier.
     */
    public static void register(PageInfo rPage) {
        table.put(rPage.typ, rPage);
    }

    /**
     * After this, get and register throw NullPointerException until cinitclone() makes a new
     * table.
     */
    public static void clears() {
        table = null;
        entries = null;
        pending = null;
        queued = null;
    }

}
