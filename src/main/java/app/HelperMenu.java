package app;

import app.layout.CharFilter;
import app.layout.PageSwitcher;
import app.layout.Static;
import app.layout.WorkerThread;

import b.Layouts;
import b.StatusThread;

import layout.LayoutWorker;

/**
 * The game screen's menu (left soft key or the menu button): the entries that start and stop the
 * player's helpers and open the form.
 */
public final class HelperMenu implements ActionListener {

    static final int OPEN = 0;
    static final int AVOID_MENU = 1;
    static final int AVOID_NAME = 2;
    static final int AVOID_STOP = 3;
    static final int POTENTIAL_MENU = 4;
    static final int POTENTIAL_MODE = 5;
    static final int POTENTIAL_STOP = 6;
    static final int PAGES_MENU = 7;
    static final int PAGES = 8;
    static final int REPORTER = 9;
    static final int FORM = 10;

    /** The stats potential spending can raise, by mode. */
    static final String[] STATS = {"HP", "KI", "S\u1ee9c \u0111\u00e1nh", "Gi\u00e1p"};
    /** How many pages a page request run can ask for. */
    static final int[] PAGE_COUNTS = {5, 10, 20};

    public static HelperMenu instance;

    static {
        Static.regClass(256);
        cinitclone();
    }

    public static void cinitclone() {
        // The one listener every entry of these menus reports to.
        instance = new HelperMenu();
    }

    public static void clears() {
        instance = null;
    }

    /** Opens the menu of the helpers over the game screen. */
    public static void open() {
        // No title; each entry's id picks the branch of perform() that runs.
        ItemList list = new ItemList("");
        list.addElement(new Command("N\u00e9 khu v\u1ef1c", instance, AVOID_MENU, null));
        list.addElement(new Command("T\u1ef1 c\u1ed9ng ti\u1ec1m n\u0103ng", instance, POTENTIAL_MENU, null));
        list.addElement(new Command("G\u1eedi trang", instance, PAGES_MENU, null));
        // The caption follows the reporter's flag, so the same entry turns it off or on.
        list.addElement(new Command(LayoutWorker.running ? "T\u1eaft b\u00e1o gi\u00e1 tr\u1ecb" : "B\u00e1o gi\u00e1 tr\u1ecb",
                instance, REPORTER, null));
        list.addElement(new Command("Nh\u1eadp th\u00f4ng tin", instance, FORM, null));
        PopupMenu.show(list);
    }

    public final void perform(int actionId, Object param) {
        switch (actionId) {
            case OPEN:
                open();
                break;
            case AVOID_MENU: {
                // the characters of the zone to avoid, and the entry that stops avoiding
                ItemList list = new ItemList("");
                for (int i = 0; i < GameScreen.getInstance().chars.size(); i++) {
                    Char c = (Char) GameScreen.getInstance().chars.elementAt(i);
                    // The character's name is the parameter; it is what CharFilter keeps.
                    list.addElement(new Command(c.name, this, AVOID_NAME, c.name));
                }
                // The stop entry shows only while avoiding runs.
                if (PageSwitcher.running) {
                    list.addElement(new Command("T\u1eaft n\u00e9 khu v\u1ef1c", this, AVOID_STOP, null));
                }
                PopupMenu.show(list);
                break;
            }
            case AVOID_NAME:
                // A name is added once; choosing it again only shows the info text.
                if (!CharFilter.names.contains(param)) {
                    CharFilter.names.addElement(param);
                }
                GameScreen.info.layoutText("N\u00e9 " + param, 0, null, false);
                // The flag is set before the thread starts, so a second choice starts no second
                // thread.
                if (!PageSwitcher.running) {
                    PageSwitcher.running = true;
                    new PageSwitcher().start();
                }
                break;
            case AVOID_STOP:
                // Clears the flag and forgets every name; the thread is not waited for.
                PageSwitcher.running = false;
                CharFilter.names.removeAllElements();
                break;
            case POTENTIAL_MENU: {
                ItemList list = new ItemList("");
                for (int mode = 0; mode < STATS.length; mode++) {
                    // The mode is the stat's index in STATS, boxed as the parameter.
                    list.addElement(new Command(STATS[mode], this, POTENTIAL_MODE, new Integer(mode)));
                }
                if (WorkerThread.running) {
                    list.addElement(new Command("D\u1eebng c\u1ed9ng", this, POTENTIAL_STOP, null));
                }
                PopupMenu.show(list);
                break;
            }
            case POTENTIAL_MODE:
                // The mode is set even while a run is under way; only one thread is ever started
                // by this path.
                WorkerThread.mode = ((Integer) param).intValue();
                if (!WorkerThread.running) {
                    WorkerThread.running = true;
                    new WorkerThread().start();
                }
                break;
            case POTENTIAL_STOP:
                // Only clears the flag; the thread is not waited for.
                WorkerThread.running = false;
                break;
            case PAGES_MENU: {
                ItemList list = new ItemList("");
                for (int i = 0; i < PAGE_COUNTS.length; i++) {
                    // Each count is both the caption's number and the parameter.
                    list.addElement(new Command(PAGE_COUNTS[i] + " trang", this, PAGES, new Integer(PAGE_COUNTS[i])));
                }
                PopupMenu.show(list);
                break;
            }
            case PAGES:
                // A choice made while a run is going is ignored.
                if (!StatusThread.running) {
                    // the pages of the map the player is on
                    Layouts.pageCount = ((Integer) param).intValue();
                    // The map id is copied when chosen, so a later map change does not alter this
                    // run.
                    Layouts.pageParam = GameScreen.getInstance().mapId;
                    StatusThread.running = true;
                    new StatusThread().start();
                    new MenuLayout().showTimed();
                }
                break;
            case REPORTER:
                if (LayoutWorker.running) {
                    LayoutWorker.running = false;
                } else {
                    // the map and zone now are the values it compares with
                    LayoutWorker.isReady();
                    LayoutWorker.running = true;
                    new LayoutWorker().start();
                }
                break;
            case FORM:
                // The form replaces the game screen.
                MainScreen.getInstance().switchToMe();
                break;
        }
    }
}
