package app;

/**
 * The frame of a panel: a dark filled box with a light border and a darker inner line.
 */
public final class PanelFrame {

    public static void draw(int x, int y, int w, int h, GameGraphics g) {
        g.setColor(0x1a1208);
        g.fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(0xe8c070);
        g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        g.setColor(0x705020);
        g.drawRoundRect(x + 2, y + 2, w - 5, h - 5, 6, 6);
    }
}
