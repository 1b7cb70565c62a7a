package unnamed;

import java.util.Hashtable;

/** The items known by template id; an id seen first gets a new item. */
public final class ItemRegistry {

    private static Hashtable items;

    static {
        Static.regClass(411);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Hashtable();
    }

    public static void clears() {
        items = null;
    }

    /**
     * One Item per id while the registry lives. Repeat calls return the same object, so a quantity
     * change is seen by every holder.
     */
    public static Item byId(int id) {
        Integer key = new Integer(id);
        Item item = (Item) items.get(key);
        if (item == null) {
            item = new Item(id);
            items.put(key, item);
        }
        return item;
    }
}
