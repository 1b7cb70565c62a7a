package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Small drawing helpers over GameGraphics.
 */
public final class DrawUtil {

    /** A box in the colour: filled, or only its outline. */
    public static void drawBox(GameGraphics g, int x, int y, int w, int h, int color, boolean filled) {
        g.setColor(color);
        if (filled) {
            g.fillRect(x, y, w, h);
        } else {
            // drawRect covers w + 1 by h + 1 dots, one more each way than fillRect.
            g.drawRect(x, y, w, h);
        }
    }

    /** The notice panel: a dark rounded box with a light border. */
    public static void drawPanel(int x, int y, int w, int h, GameGraphics g) {
        g.setColor(0x1a1a33);
        g.fillRoundRect(x, y, w, h, 10, 10);
        g.setColor(0xc0c0c0);
        // The outline is 1 smaller so it covers the same w by h dots as the fill. It is drawn on
        // graphics directly because GameGraphics has no drawRoundRect.
        g.graphics.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
    }

    public static void drawFrame(GameGraphics g, Image image, int x, int y, int transform, int anchor) {
        // A missing image draws nothing.
        if (image != null) {
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }
}
