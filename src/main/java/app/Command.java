package app;

import app.main.Constants;

/**
 * A soft button of a screen or dialog, or an entry of a popup menu: its caption and what it runs.
 */
public final class Command {

    /** The caption of an entry that offers no choice: a menu of only that entry is not shown. */
    public static final String KEY = "";

    public static final int WIDTH = 70;
    public static final int HEIGHT = 26;

    public String caption;
    public ActionListener listener;
    public int id;
    public Object param;
    /** Where a touch screen draws the button. */
    public int x;
    public int y;
    /** The caption wrapped to the menu box. */
    public String[] display;
    public boolean resetState;

    public Command(String caption, ActionListener listener, int id, Object param) {
        this.caption = caption;
        this.listener = listener;
        this.id = id;
        this.param = param;
    }

    /** Runs the entry: its listener gets its id and parameter. */
    public final void activate() {
        // A null listener throws here; the id and param are passed unchanged.
        listener.perform(id, param);
    }

    public final void clearValue() {
        // Only the parameter is dropped: activate() then passes null.
        param = null;
    }

    /** True when the touch was released on the button as a touch screen draws it. */
    public static boolean isPressed(Command c) {
        // A null command is never pressed; only a release inside its WIDTH by HEIGHT box counts.
        return c != null && Constants.touchReleased && Constants.isPointerIn(c.x, c.y, WIDTH, HEIGHT);
    }

    /** Draws the button as a box with its caption centred in it. */
    public final void paint(GameGraphics g, int x, int y) {
        g.setColor(0x303030);
        g.fillRoundRect(x, y, WIDTH, HEIGHT, 8, 8);
        g.setColor(0xc0a060);
        g.drawRoundRect(x, y, WIDTH, HEIGHT, 8, 8);
        // The text's top centres the font in the box: a 12 pixel font is drawn at y + 7.
        GameFont.regular.drawString(g, caption, x + WIDTH / 2, y + (HEIGHT - GameFont.regular.getHeight()) / 2, 2);
    }
}
