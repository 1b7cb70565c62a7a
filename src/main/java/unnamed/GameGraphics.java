package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's drawing surface: the game draws everything through this wrapper of the MIDP Graphics
 * that the canvas hands to paint().
 */
public final class GameGraphics {

    /** The MIDP graphics drawn on; replaced each frame by the canvas. */
    public Graphics graphics;

    /** The drawing pass under way (frame effects count their draws in pass 1). */
    public int renderPass;

    public static int getImageWidth(Image image) {
        return image.getWidth();
    }

    public static int getImageHeight(Image image) {
        return image.getHeight();
    }

    /** Draws the source strip (sx, 0, sw, sh) of the image stretched to the rectangle (dx, dy, dw, dh). */
    public final void draw(Image image, int sx, int sw, int sh, int dx, int dy, int dw, int dh) {
        // An empty source or target draws nothing. This also keeps the arrays below from having
        // size 0 or a negative size.
        if (sw <= 0 || sh <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        int[] src = new int[sw * sh];
        // The strip starts at row 0. sx + sw and sh must lie inside the image, or getRGB throws.
        image.getRGB(src, 0, sw, sx, 0, sw, sh);
        int[] dst = new int[dw * dh];
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                // Nearest-neighbour scaling: target dot (x, y) takes source dot (x * sw / dw, y *
                // sh / dh); e.g. sw 10 to dw 20 repeats each column twice.
                dst[y * dw + x] = src[(y * sh / dh) * sw + x * sw / dw];
            }
        }
        // processAlpha true keeps transparent dots transparent.
        graphics.drawRGB(dst, 0, dw, dx, dy, dw, dh, true);
    }

    public GameGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * The canvas hands over a new Graphics each paint, so this must be set before drawing in that
     * frame.
     */
    public final void setGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public final void setColor(int rgb) {
        graphics.setColor(rgb);
    }

    public final void setColor(int red, int green, int blue) {
        graphics.setColor(red, green, blue);
    }

    public final void setFont(Font font) {
        graphics.setFont(font);
    }

    public final void fillRect(int x, int y, int w, int h) {
        graphics.fillRect(x, y, w, h);
    }

    public final void drawRect(int x, int y, int w, int h) {
        graphics.drawRect(x, y, w, h);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        graphics.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1, y1, x2, y2);
    }

    public final void drawImage(Image image, int x, int y, int anchor) {
        graphics.drawImage(image, x, y, anchor);
    }

    public final void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        graphics.drawRegion(image, sx, sy, w, h, transform, x, y, anchor);
    }

    public final void drawString(String text, int x, int y, int anchor) {
        graphics.drawString(text, x, y, anchor);
    }

    public final void setClip(int x, int y, int w, int h) {
        graphics.setClip(x, y, w, h);
    }

    public final void translate(int x, int y) {
        graphics.translate(x, y);
    }
}
