package unnamed;

import main.AppContext;

/**
 * The confirm dialog over the screen (AppContext.showConfirm / closeConfirm) and the offer of the
 * current screen's pendingAction on the left soft key. Left soft key or fire chooses yes (or the
 * offer), the right soft key no; on a touch screen a tap on a button chooses it.
 */
public final class ConfirmDialog {

    public static String text;
    public static MenuItem yes;
    public static MenuItem no;

    static {
        Static.regClass(513);
        cinitclone();
    }

    public static void cinitclone() {
        text = null;
        yes = null;
        no = null;
    }

    public static void clears() {
        cinitclone();
    }

    public static void show(String prompt, MenuItem yesItem, MenuItem noItem) {
        text = prompt;
        yes = yesItem;
        no = noItem;
    }

    public static void close() {
        cinitclone();
    }

    private static boolean pressed(int key) {
        if (AppContext.keys[key]) {
            AppContext.keys[key] = false;
            return true;
        }
        return false;
    }

    private static boolean tapped(MenuItem item) {
        if (AppContext.pointerReleased && item.isTouched()) {
            AppContext.pointerReleased = false;
            return true;
        }
        return false;
    }

    /** Puts the soft buttons at the bottom corners: yes (or the offer) left, no right. */
    private static void place(MenuItem left, MenuItem right) {
        int y = AppContext.screenHeight - MenuItem.HEIGHT - 4;
        if (left != null) {
            left.x = 4;
            left.y = y;
        }
        if (right != null) {
            right.x = AppContext.screenWidth - MenuItem.WIDTH - 4;
            right.y = y;
        }
    }

    public static void update(GameScreen screen) {
        if (text != null) {
            MenuItem yesItem = yes;
            MenuItem noItem = no;
            place(yesItem, noItem);
            if (pressed(12) || pressed(5) || tapped(yesItem)) {
                yesItem.perform();
            } else if (pressed(13) || tapped(noItem)) {
                noItem.perform();
            }
        } else if (screen != null && screen.pendingAction != null) {
            place(screen.pendingAction, null);
            if (pressed(12) || tapped(screen.pendingAction)) {
                screen.pendingAction.perform();
            }
        }
    }

    /** The prompt goes in one line of a box, scrolling when it is wider. */
    public static void paint(GameGraphics g, GameScreen screen) {
        AppContext.resetClip(g);
        if (text != null) {
            int h = GameFont.normalFont.getHeight() + 12;
            int top = AppContext.centerY - h / 2;
            DrawUtil.drawPanel(10, top, AppContext.screenWidth - 20, h, g);
            SearchIndex.drawScrolling(g, text, 16, top + 6, AppContext.screenWidth - 32, h - 12, GameFont.normalFont);
            place(yes, no);
            yes.paint(g);
            no.paint(g);
        } else if (screen != null && screen.pendingAction != null) {
            place(screen.pendingAction, null);
            screen.pendingAction.paint(g);
        }
    }
}
