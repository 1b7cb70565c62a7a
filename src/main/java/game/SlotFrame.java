package game;

import javax.microedition.lcdui.Image;

/**
 * One frame of a frame effect: its image and where it sits from the effect's position.
 */
public final class SlotFrame {

    public final Image image;
    /**
     * Added to the effect's position; SlotHost always gives 0, 0.
     */
    public final int offsetX;
    public final int offsetY;

    public SlotFrame(Image image, int offsetX, int offsetY) {
        this.image = image;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
