package unnamed;

/**
 * Runs the action of a chosen menu item or soft button: id says which, option is what the item
 * carries.
 */
public interface MenuListener {
    /**
     * id picks the action. option may be null, as for MessageScreen's Close button.
     */
    void onAction(int id, Object option);
}
