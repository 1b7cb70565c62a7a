package unnamed;

/**
 * A panel of wrapped text lines over the screen (ViewTree.build fills it): its size, lines,
 * how long it shows, its top, mode and how far it can scroll.
 */
public final class TextPanel {

    public static int panelTop;
    public static int panelHeight;

    public int width;
    public int height;
    public String[] lines;
    public int duration;
    public Object owner;
    public int contentHeight;
    public int top;
    public int mode;
    public int maxScroll;

    static {
        Static.regClass(510);
        cinitclone();
    }

    public static void cinitclone() {
        panelTop = 20;
        panelHeight = 200;
    }

    public static void clears() {
        panelTop = 0;
        panelHeight = 0;
    }
}
