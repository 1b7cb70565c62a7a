package b;

import app.layout.Static;

/**
 * The pages a tab row shows: the zones of the current map, and the one the player is in.
 * Empty and ready once a map without zones has arrived.
 */
public final class PageSource {

    private static PageSource pages;

    public boolean empty;
    public boolean ready;
    public int count;
    public int selected;

    static {
        Static.regClass(309);
        cinitclone();
    }

    public static PageSource getPages() {
        return pages;
    }

    /** Takes the zone count and the current zone of the map that arrived. */
    public final void set(int count, int selected) {
        this.count = count;
        this.selected = selected;
        // A count of zero or less marks the row empty.
        this.empty = count <= 0;
        // Becomes ready after any set, even one with no zones.
        this.ready = true;
    }

    public static void cinitclone() {
        pages = new PageSource();
        // Empty but not ready until the first map's set.
        pages.empty = true;
    }

    public static void clears() {
        pages = null;
    }
}
