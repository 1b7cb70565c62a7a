package unnamed;

/**
 * A menu item or soft button: its caption, the listener its action goes to with its id and
 * option, and where a soft button is drawn.
 */
public final class MenuItem {

    /** the caption of an item that a menu of its own runs at once instead of showing it */
    public static final String ROOT = "OK";
    /**
     * Every soft button has this fixed size whatever its caption; paint and isTouched both use it.
     */
    public static final int WIDTH = 68;
    public static final int HEIGHT = 24;

    public String name;
    /** the caption wrapped to the menu's box */
    public String[] label;
    public boolean dirty;
    public MenuListener listener;
    public int id;
    public Object option;
    public int x;
    public int y;

    public MenuItem(String name, MenuListener listener, int id, Object option) {
        this.name = name;
        this.listener = listener;
        this.id = id;
        this.option = option;
    }

    public final void perform() {
        // The listener must be set; the id and option go to it unchanged.
        listener.onAction(id, option);
    }

    public final boolean isTouched() {
        return main.AppContext.pointerInRect(y, x, WIDTH, HEIGHT);
    }

    /** Draws the soft button at (x, y). */
    public final void paint(GameGraphics g) {
        g.setColor(0x5a3a10);
        g.fillRoundRect(x, y, WIDTH, HEIGHT, 8, 8);
        g.setColor(0xffd070);
        g.drawRect(x, y, WIDTH - 1, HEIGHT - 1);
        // The caption is centred in the box, horizontally and vertically.
        GameFont.normalFont.drawString(g, name, x + WIDTH / 2, y + (HEIGHT - GameFont.normalFont.getHeight()) / 2, 2);
    }
}
