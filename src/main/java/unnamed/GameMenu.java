package unnamed;

import main.AppContext;

/**
 * The game screen's menu and the helpers it starts: the left soft key (or the menu button on a
 * touch screen) opens a popup menu built like ItemMenu's, whose entries start or stop the boss
 * search, the zone avoidance, the potential spending (modes 0-3), open the item upgrades by shop
 * tab and the message list. Each frame on the game screen it also runs the combining,
 * the idle count the value reporter (Poller) reports and the remote config's notice, and it draws
 * the boss sightings, the timers and the menu button.
 */
public final class GameMenu implements MenuListener, Runnable {

    private static GameMenu instance;
    private static boolean started;
    private static boolean configLoaded;
    private static long lastInput;

    static {
        Static.regClass(459);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
        started = false;
        configLoaded = false;
        lastInput = 0L;
    }

    public static GameMenu getInstance() {
        if (instance == null) {
            instance = new GameMenu();
        }
        return instance;
    }

    public static void open() {
        GameMenu menu = getInstance();
        TaggedVector list = new TaggedVector("");
        // Captions read the running state when the menu opens, so each entry offers to stop what
        // runs or to start it.
        list.addElement(new MenuItem(BossListThread.running ? "Dừng\ntìm boss" : "Tìm boss", menu, 1, null));
        list.addElement(new MenuItem(ZoneSwitcher.running ? "Dừng\ntránh boss" : "Tránh boss", menu, 2, null));
        String[] stats = {"HP", "KI", "sức đánh", "giáp"};
        for (int mode = 0; mode < stats.length; mode++) {
            String caption = AutoRunner.running && AutoRunner.mode == mode ? "Dừng cộng\n" : "Cộng\n";
            // The mode travels as the option, and onAction case 3 unboxes it, so it must stay an
            // Integer.
            list.addElement(new MenuItem(caption + stats[mode], menu, 3, new Integer(mode)));
        }
        list.addElement(new MenuItem("Nâng cấp\ntrang bị", menu, 4, null));
        list.addElement(new MenuItem("Nhập\nngọc rồng", menu, 5, null));
        list.addElement(new MenuItem(Strings.messagesTitle, menu, 6, null));
        AppContext.menuScreen.showMenu(list);
    }

    public final void onAction(int id, Object option) {
        switch (id) {
            case 1:
                BossListThread.toggle();
                break;
            case 2:
                ZoneSwitcher.toggle();
                break;
            case 3:
                AutoRunner.startMode(((Integer) option).intValue());
                break;
            case 4:
                ShopScreen.open(ShopScreen.STAR_TAB);
                break;
            case 5:
                ShopScreen.open(ShopScreen.MAIN_TAB);
                break;
            case 6:
                MessageScreen.open();
                break;
        }
    }

    /** Fetches the remote config away from the frame loop (RemoteConfig fetches when it loads). */
    public final void run() {
        // Only records whether the text loaded; loading RemoteConfig on this thread does the
        // fetch.
        configLoaded = RemoteConfig.serverContent != null;
    }

    /** One frame on the game screen. */
    public static void update() {
        // First frame only: makes the menu textures, starts the value reporter and the config
        // thread, and starts the idle clock.
        if (!started) {
            started = true;
            AppContext.ui = new MenuTextures();
            Poller.running = true;
            new Poller().start();
            new Thread(getInstance()).start();
            lastInput = System.currentTimeMillis();
        }
        // The menu key is read only while the popup is closed; clearing it keeps the menu from
        // reopening next frame.
        if (!AppContext.menuScreen.visible) {
            AppContext.ui.update();
            if (AppContext.keys[12]) {
                AppContext.keys[12] = false;
                open();
            }
        }
        StateHolder.getInstance().tick();
        countIdle();
        if (configLoaded) {
            // The thread sets configLoaded, so the notice refreshes from the first frame after the
            // fetch ends.
            RemoteConfig.refresh();
        }
    }

    /**
     * The player's idle seconds on this map (Settings.idleTicks / idleMode): each idle second
     * syncs the reporter, so input after an idle spell makes it report that spell's length.
     */
    private static void countIdle() {
        long now = System.currentTimeMillis();
        Settings.idleMode = GameMap.mapId;
        boolean input = AppContext.pointerDown;
        for (int i = 0; i < AppContext.keysHeld.length; i++) {
            // Any held key or pointer counts as input.
            input = input || AppContext.keysHeld[i];
        }
        if (input) {
            Settings.idleTicks = 0;
            lastInput = now;
        } else if (now - lastInput >= (Settings.idleTicks + 1) * 1000L) {
            Settings.idleTicks++;
            Poller.check();
        }
    }

    public static void paint(GameGraphics g) {
        // Drawn in this order, so the menu button lands on top of the sightings and timers.
        BossListThread.drawBosses(g);
        TimerList.paint(g);
        // ui is made on the first update, so a paint before that skips the button.
        if (AppContext.ui != null) {
            AppContext.ui.paint(g);
        }
    }
}
