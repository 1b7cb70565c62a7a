package unnamed;

import java.util.Vector;

import main.AppContext;

/**
 * The game screen's info line: server and helper texts shown one after another at the top of
 * the screen, each for SHOW_TICKS frames. GameScreen.info and InfoPanel.current are this panel;
 * type 0 is a plain text, any other type is highlighted.
 */
public final class InfoPanel {

    /** frames one text stays on the line */
    public static final int SHOW_TICKS = 60;
    /** texts kept waiting at most; the oldest is dropped beyond that */
    public static final int MAX_TEXTS = 5;

    /**
     * GameScreen.info takes this panel when GameScreen loads. A panel made later by cinitclone
     * does not replace it there.
     */
    public static InfoPanel current;

    /** waiting texts (String) and their types (Integer); the first is the one shown */
    public final Vector texts = new Vector();
    /**
     * Kept in step with texts: every add and every removal touches both at the same index.
     */
    public final Vector types = new Vector();
    private int shownTicks;

    static {
        Static.regClass(404);
        cinitclone();
    }

    public static void cinitclone() {
        current = new InfoPanel();
    }

    public static void clears() {
        current = null;
    }

    public final void addInfo(String text, int type) {
        // When the queue is full, the oldest text goes. That is the one being shown, so its count
        // restarts for the next one.
        if (texts.size() >= MAX_TEXTS) {
            texts.removeElementAt(0);
            types.removeElementAt(0);
            shownTicks = 0;
        }
        texts.addElement(text);
        types.addElement(new Integer(type));
    }

    public final void showMessage(String text, int type) {
        addInfo(text, type);
    }

    public final void update() {
        // Ticks count only while a text waits. Each removal starts the next text at zero.
        if (texts.size() > 0 && ++shownTicks >= showTicks((String) texts.elementAt(0))) {
            texts.removeElementAt(0);
            types.removeElementAt(0);
            shownTicks = 0;
        }
    }

    /** A text wider than the line stays until SearchIndex.drawScrolling has scrolled it through once. */
    private static int showTicks(String text) {
        int width = GameFont.normalFont.stringWidth(text);
        // For example, on a 240-wide screen a 300-pixel text stays 350 frames, while a 200-pixel
        // text stays 60.
        return width > AppContext.screenWidth ? 50 + width : SHOW_TICKS;
    }

    public final void paint(GameGraphics g) {
        if (texts.size() == 0) {
            return;
        }
        int type = ((Integer) types.elementAt(0)).intValue();
        GameFont font = type == 0 ? GameFont.normalFont : GameFont.highlightFont;
        g.setColor(0x000000);
        // A black strip one font height plus 2 pixels tall is drawn under the text.
        g.fillRect(0, 0, AppContext.screenWidth, font.getHeight() + 2);
        SearchIndex.drawScrolling(g, (String) texts.elementAt(0), 0, 1, AppContext.screenWidth, font.getHeight() + 2, font);
    }
}
