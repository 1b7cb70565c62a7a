package b;

public final class Registry {

    public static SyncHashtable table;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        table = new SyncHashtable();
    }

    public static PageInfo get(short kid) {
        return (PageInfo) table.get(kid);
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
    }

}
