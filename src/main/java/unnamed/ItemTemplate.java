package unnamed;

/** The kind of an item, named by its template id. */
public final class ItemTemplate {

    public final int id;

    /**
     * Holds only the id; two templates made with the same id are separate objects.
     */
    public ItemTemplate(int id) {
        this.id = id;
    }
}
