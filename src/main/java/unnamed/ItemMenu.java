/*
 * Singleton menu handler that builds a menu whose entries depend on the current shop tab, then
 * routes each picked entry by its action code. Codes 1 and 3 start background threads. Code 2
 * opens a submenu whose entries call back with code 3. Code 4 sets a shared ready flag, and code 5
 * opens the shop's main tab.
 */
package unnamed;

import main.AppContext;

public final class ItemMenu
implements MenuListener {
    private static ItemMenu instance;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public static ItemMenu getInstance() {
        // Created lazily; after clears() the next call builds a fresh instance.
        if (instance == null) {
            instance = new ItemMenu();
        }
        return instance;
    }

    @Override
    public final void onAction(int n, Object option) {
        switch (n) {
            case 1: {
                new Thread(new ScanTask()).start();
                break;
            }
            case 4: {
                StateHolder.getInstance().ready = true;
                break;
            }
            case 2: {
                TaggedVector menu = new TaggedVector("");
                for (int i = 1; i <= 8; ++i) {
                    // Each entry carries its number as option, so picking the third yields
                    // onAction(3, Integer 3).
                    menu.addElement(new MenuItem(new StringBuilder().append(i).append(" sao").toString(), this, 3, Integer.valueOf(i)));
                }
                AppContext.menuScreen.showMenu(menu);
                break;
            }
            case 3: {
                // Static fields are set before the thread starts so the task reads them; option
                // must be an Integer or the cast throws.
                UseTask.running = true;
                UseTask.targetStars = (Integer) option;
                new Thread(new UseTask()).start();
                break;
            }
            case 5: {
                ShopScreen.open(ShopScreen.MAIN_TAB);
                break;
            }
        }
    }

    public final void buildMenu() {
        TaggedVector i = new TaggedVector("");
        // Tabs 5, 20 and 13 get codes 1 and 2, any other tab gets code 4, and code 5 is always
        // appended.
        if (ShopScreen.tab == 5 || ShopScreen.tab == 20 || ShopScreen.tab == 13) {
            i.addElement(new MenuItem("Ép sao\ntrang bị", this, 1, null));
            i.addElement(new MenuItem("Pha lê hóa trang bị", this, 2, null));
        } else {
            i.addElement(new MenuItem("Nhập\nngọc rồng", this, 4, null));
        }
        i.addElement(new MenuItem("Thường", this, 5, null));
        AppContext.menuScreen.showMenu(i);
    }

    public static void cinitclone() {}

    public static void clears() {
        instance = null;
    }
}
