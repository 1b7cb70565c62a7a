package unnamed;

import java.util.Vector;

import main.AppContext;

/**
 * The shop's bag list by tab: it lists the bag's items in the popup menu; choosing one makes it
 * the selection (AppContext.selection.items) and opens the item menu of the tab (ItemMenu).
 * Tabs 5, 20 and 13 press stars and crystallize, the others combine sets of seven.
 */
public final class ShopScreen implements MenuListener {

    public static final int MAIN_TAB = 0;
    public static final int STAR_TAB = 5;
    public static int tab;
    private static ShopScreen instance;

    /** the chosen bag items (Item) */
    public Vector items = new Vector();
    /** the bag items' info by template id (ViewTree, from the server's message 36) */
    public static TaggedVector itemInfos;

    static {
        Static.regClass(455);
        cinitclone();
    }

    public static void cinitclone() {
        tab = MAIN_TAB;
        itemInfos = new TaggedVector("");
    }

    public static void clears() {
        tab = MAIN_TAB;
        instance = null;
        itemInfos = null;
    }

    /**
     * The instance is created on first use, and after clears the next call makes a new one.
     */
    public static ShopScreen getInstance() {
        if (instance == null) {
            instance = new ShopScreen();
        }
        return instance;
    }

    public static void open(int shopTab) {
        // tab is set even when the bag turns out empty, and ScanTask reads it later.
        tab = shopTab;
        Item[] bag = Player.current().bag;
        TaggedVector list = new TaggedVector("");
        for (int i = 0; i < bag.length; i++) {
            // Each entry carries its bag index as id and the Item as option, which onAction
            // receives.
            list.addElement(new MenuItem("Vật phẩm " + bag[i].template.id + "\nx" + bag[i].quantity, getInstance(), i, bag[i]));
        }
        if (list.size() == 0) {
            GameScreen.info.addInfo("Túi đồ trống", 0);
            return;
        }
        AppContext.menuScreen.showMenu(list);
    }

    public final void onAction(int id, Object option) {
        // The selection always holds exactly the last item chosen.
        items.removeAllElements();
        items.addElement(option);
        AppContext.selection = this;
        // the chosen item's info panel (ViewTree.build) shows over the game screen until TextPanel.update closes it
        ViewTree info = ViewTree.findChild(itemInfos, ((Item) option).template.id);
        // If no info matches the template id, any panel shown before is cleared.
        TextPanel.current = info != null ? info.panel : null;
        ItemMenu.getInstance().buildMenu();
    }
}
