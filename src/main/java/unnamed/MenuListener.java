package unnamed;

/**
 * Runs the action of a chosen menu item or soft button: id says which, option is what the item
 * carries (the name ActionHandler of the design notes is this interface).
 */
public interface MenuListener {
    void onAction(int id, Object option);
}
