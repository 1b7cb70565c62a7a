package layout;

import app.GameGraphics;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * A background layer of the map: images placed at map positions, drawn behind the world with
 * the camera scrolled by speed percent (100 moves with the map, less lags behind it).
 */
public final class LayoutGrid {

    public final int speed;
    /** Placed images and their {x, y, anchor}. */
    public final Vector images = new Vector();
    /**
     * Parallel to images: the same index holds an image's place.
     */
    public final Vector places = new Vector();

    public LayoutGrid(int speed) {
        this.speed = speed;
    }

    public static int widthOf(Image image) {
        return GameGraphics.getImageWidth(image);
    }

    public final void place(Image image, int x, int y, int anchor) {
        images.addElement(image);
        places.addElement(new int[] {x, y, anchor});
    }

    public final void paint(GameGraphics g, int cameraX, int cameraY) {
        // Integer percent: speed 50 with the camera at 200 shifts the layer by 100.
        int dx = cameraX * speed / 100;
        int dy = cameraY * speed / 100;
        for (int i = 0; i < images.size(); i++) {
            int[] p = (int[]) places.elementAt(i);
            // Each image keeps the anchor it was placed with.
            g.drawImage((Image) images.elementAt(i), p[0] - dx, p[1] - dy, p[2]);
        }
    }
}
