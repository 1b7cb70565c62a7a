package unnamed;

/** An item: its template and how many are held. Item.none() is the empty slot. */
public final class Item {

    private static Item none;

    public final int id;
    public final ItemTemplate template;
    public int quantity;

    static {
        Static.regClass(410);
        cinitclone();
    }

    public static void cinitclone() {
        // The empty slot has template id -1. none() returns this same object until clears, after
        // which it returns null.
        none = new Item(-1);
    }

    public static void clears() {
        none = null;
    }

    public Item(int templateId) {
        // The item's id is the template id; quantity starts at 0.
        this.id = templateId;
        this.template = new ItemTemplate(templateId);
    }

    public static Item none() {
        return none;
    }
}
