package app;

import app.layout.Static;

/**
 * Draws the boxes of forms, chat popups and captions.
 */
public final class PaintUtil {

    /**
     * Draws a box: colour -1 is the panel frame of dialogs; any other colour fills a box edged in
     * black, and framed adds the panel's golden edge to it.
     */
    public static void paintFrame(GameGraphics g, int x, int y, int w, int h, int color, boolean framed) {
        if (color == -1) {
            PanelFrame.draw(x, y, w, h, g);
            return;
        }
        g.setColor(color);
        // Corners arc 6 pixels. The outline uses w - 1 and h - 1 so that it stays inside the w by
        // h box.
        g.fillRoundRect(x, y, w, h, 6, 6);
        g.setColor(framed ? 0xe8c070 : 0x000000);
        g.drawRoundRect(x, y, w - 1, h - 1, 6, 6);
    }

    /** 1 draws NPC chat boxes with their edge outside the box, so the bar under them is 3 pixels wider. */
    public static int layoutMode;

    static {
        Static.regClass(257);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        layoutMode = 0;
    }

    /** Draws the text wrapped to w, its lines centred vertically on y, from x. */
    public static void drawTextBox(GameGraphics g, String text, int x, int y, int w, int h, GameFont font) {
        String[] lines = font.splitToLines(text, w);
        int lineHeight = font.getHeight();
        // Lines beyond what fits in h are dropped: h 40 with 14-pixel lines keeps at most 2.
        int max = h / lineHeight;
        int n = lines.length < max ? lines.length : max;
        // Starting half the block's height above y centres it, so 3 lines of 14 start 21 pixels
        // above y.
        int top = y - n * lineHeight / 2;
        for (int i = 0; i < n; i++) {
            font.drawString(g, lines[i], x, top + i * lineHeight, 0);
        }
    }
}
