package unnamed;

import main.AppContext;

/** The screen listing the messages (MessageLog.messages) with their ages; up/down scroll, Close returns. */
public final class MessageScreen extends BasePanel implements MenuListener {

    private static final int ROW_HEIGHT = 24;
    private static MessageScreen instance;
    private int first;

    static {
        Static.regClass(454);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }

    public static void open() {
        if (instance == null) {
            instance = new MessageScreen();
            // Built once. The Close button has id 1, and onAction closes the screen for any id.
            instance.rightButton = new MenuItem(Strings.closeLabel, instance, 1, null);
        }
        // Each opening starts the list at its first message.
        instance.first = 0;
        // BasePanel places buttons on keypad screens only: the Close button's place for touch too
        instance.rightButton.x = AppContext.screenWidth - MenuItem.WIDTH - 2;
        instance.rightButton.y = AppContext.screenHeight - MenuItem.HEIGHT - 2;
        instance.switchToMe();
    }

    public final void onAction(int id, Object option) {
        dispose();
    }

    public final void onDestroy() {
        // Up (keys[2]) and down (keys[8]) move the list one row. first stays within 0..size - 1,
        // and stays 0 on an empty list.
        if (AppContext.keys[2] && first > 0) {
            first--;
        }
        if (AppContext.keys[8] && first < MessageLog.messages.size() - 1) {
            first++;
        }
        super.onDestroy();
    }

    public final void draw(GameGraphics g) {
        g.setClip(0, 0, AppContext.screenWidth, AppContext.screenHeight);
        g.setColor(0x101820);
        g.fillRect(0, 0, AppContext.screenWidth, AppContext.screenHeight);
        GameFont.highlightFont.drawString(g, Strings.messagesTitle, AppContext.centerX, 2, 2);
        int y = GameFont.highlightFont.getHeight() + 6;
        if (MessageLog.messages.size() == 0) {
            GameFont.dimFont.drawString(g, Strings.noMessages, AppContext.centerX, y, 2);
        }
        // Rows are drawn while one more row fits above the Close button.
        for (int i = first; i < MessageLog.messages.size() && y < AppContext.screenHeight - MenuItem.HEIGHT - ROW_HEIGHT; i++) {
            MessageLog message = (MessageLog) MessageLog.messages.elementAt(i);
            // The age is refreshed just before the row is drawn.
            message.updateAge();
            message.paint(g, 0, y);
            g.setColor(0x304050);
            g.drawLine(0, y + ROW_HEIGHT - 1, AppContext.screenWidth, y + ROW_HEIGHT - 1);
            y += ROW_HEIGHT;
        }
        // The buttons are drawn last, over the list.
        super.draw(g);
    }
}
