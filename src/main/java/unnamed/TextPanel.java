package unnamed;

import main.AppContext;

/**
 * A panel of wrapped text lines over the screen (ViewTree.build fills it): its size, lines,
 * how long it shows, its top, mode and how far it can scroll.
 */
public final class TextPanel {

    public static int panelTop;
    public static int panelHeight;
    /** the panel shown over the game screen (the chosen bag item's info), or null */
    public static TextPanel current;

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
        // panelHeight caps the box paint draws, whatever contentHeight is.
        panelTop = 20;
        panelHeight = 200;
    }

    public static void clears() {
        panelTop = 0;
        panelHeight = 0;
        current = null;
    }

    /** Counts the shown panel's duration down; it closes then, or on the right soft key or a tap once no menu is open. */
    public static void update() {
        // The duration is lowered before the test, so a duration of 1 closes on the first update.
        // A key or tap closes the panel only while the menu screen is hidden.
        if (current != null && (--current.duration <= 0
                || (AppContext.keys[13] || AppContext.pointerReleased) && !AppContext.menuScreen.visible)) {
            current = null;
        }
    }

    /**
     * Draws the lines 12 dots apart in a box at top. A line may start with "|font|" or "|font|align|":
     * font 1 white, 2 grey, 6 yellow; align 1 left, otherwise centred.
     */
    public final void paint(GameGraphics g) {
        // Taller content is cut. For example, content 260 with panelHeight 200 gives a box 208
        // high: 4 dots above the first line and 4 below.
        int h = Math.min(contentHeight, panelHeight) + 8;
        g.setColor(0x202040);
        g.fillRect(2, top, width - 4, h);
        g.setColor(0xffffff);
        // drawRect covers one pixel more than its width and height, so width-5 by h-1 outlines
        // exactly the width-4 by h area just filled.
        g.drawRect(2, top, width - 5, h - 1);
        // Lines past the bottom of the box are clipped away; resetClip below undoes this clip.
        g.setClip(2, top, width - 4, h);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int font = 1;
            int align = 2;
            // "|6|1|Title" gives font 6, left alignment and the text "Title". The text between the
            // first two bars must be digits for parseInt.
            if (line.length() > 2 && line.charAt(0) == '|' && line.indexOf('|', 1) > 0) {
                font = Integer.parseInt(line.substring(1, line.indexOf('|', 1)));
                line = line.substring(line.indexOf('|', 1) + 1);
                if (line.length() > 1 && line.charAt(1) == '|' && Character.isDigit(line.charAt(0))) {
                    // Any align digit other than 1 keeps the line centred.
                    align = line.charAt(0) == '1' ? 0 : 2;
                    line = line.substring(2);
                }
            }
            // A font number other than 2 or 6 draws in the normal font.
            GameFont f = font == 2 ? GameFont.dimFont : font == 6 ? GameFont.highlightFont : GameFont.normalFont;
            // Centred lines are anchored at width / 2, left-aligned lines at x 6.
            f.drawString(g, line, align == 2 ? width / 2 : 6, top + 4 + i * 12, align);
        }
        AppContext.resetClip(g);
    }
}
