package app.layout;

import javax.microedition.lcdui.Image;

/** A loaded image and the number of equal frames stacked in its height. */
public final class ImageEntry {
    public Image image;
    /**
     * At least 1 as ImageFactory builds it; the image itself can be null.
     */
    public int ratio;

    public ImageEntry(Image image, int ratio) {
        this.image = image;
        this.ratio = ratio;
    }
}
