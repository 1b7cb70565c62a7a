package app;

import java.util.Vector;

/**
 * The entries of a popup menu (Command), in the order they are shown.
 */
public final class ItemList extends Vector {

    public String title;

    /**
     * The title is kept as given, and the list starts with no entries.
     */
    public ItemList(String title) {
        this.title = title;
    }
}
