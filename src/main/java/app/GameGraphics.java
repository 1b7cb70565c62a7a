package app;

import app.layout.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's drawing surface: wraps the MIDP Graphics of the frame being painted.
 */
public final class GameGraphics {

    /**
     * Null after clears(); nothing here sets it.
     */
    public static GameGraphics instance;

    public static int zoomLevel;

    public Graphics g;

    static {
        Static.regClass(200);
        cinitclone();
    }

    public GameGraphics(Graphics g) {
        this.g = g;
    }

    /**
     * Lets one wrapper take each frame's Graphics; every call below draws on g, so it must be set
     * first.
     */
    public final void setGraphics(Graphics g) {
        this.g = g;
    }

    public final void setColor(int rgb) {
        g.setColor(rgb);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public final void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    public final void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        g.drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public final void fillArc(int x, int y, int w, int h, int start, int arc) {
        g.fillArc(x, y, w, h, start, arc);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public final void drawImage(Image img, int x, int y, int anchor) {
        // A null image is skipped, not an error.
        if (img != null) {
            g.drawImage(img, x, y, anchor);
        }
    }

    public final void drawRegion(Image img, int srcX, int srcY, int w, int h, int transform, int x, int y,
            int anchor) {
        if (img != null) {
            // A null image is skipped here too.
            g.drawRegion(img, srcX, srcY, w, h, transform, x, y, anchor);
        }
    }

    public final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public final void translate(int x, int y) {
        g.translate(x, y);
    }

    public final int getTranslateX() {
        return g.getTranslateX();
    }

    public final int getTranslateY() {
        return g.getTranslateY();
    }

    public final int getClipX() {
        return g.getClipX();
    }

    public final int getClipY() {
        return g.getClipY();
    }

    public final int getClipWidth() {
        return g.getClipWidth();
    }

    public final int getClipHeight() {
        return g.getClipHeight();
    }

    public static int getImageWidth(Image img) {
        // A null image counts as 0 by 0.
        return img == null ? 0 : img.getWidth();
    }

    public static int getImageHeight(Image img) {
        return img == null ? 0 : img.getHeight();
    }

    public static void cinitclone() {
        // Zoom starts at 1; clears() sets it to 0 and drops the instance.
        zoomLevel = 1;
    }

    public static void clears() {
        instance = null;
        zoomLevel = 0;
    }
}
