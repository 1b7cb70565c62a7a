package layout;

import app.GameGraphics;

import javax.microedition.lcdui.Image;

/**
 * A sheet of count frames stacked from the top, each as wide as the sheet.
 */
public final class FrameSprite {

    public final Image image;
    public final int count;

    public FrameSprite(Image image, int count) {
        this.image = image;
        // count is at least 1, so frameHeight and frame % count never divide by zero.
        this.count = count > 0 ? count : 1;
    }

    public final int frameHeight() {
        // Integer division: a 100-pixel sheet of 3 frames gives 33, and the last row is never
        // drawn.
        return image == null ? 0 : image.getHeight() / count;
    }

    public final void draw(GameGraphics g, int frame, int x, int y, int transform, int anchor) {
        if (image == null) {
            return;
        }
        int h = frameHeight();
        // The frame number wraps: frame 5 on a 4-frame sheet draws frame 1.
        g.drawRegion(image, 0, (frame % count) * h, image.getWidth(), h, transform, x, y, anchor);
    }
}
