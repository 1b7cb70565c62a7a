package app.layout;

import javax.microedition.lcdui.Image;

/** An image with the size of one of its frames. */
public final class ScaledImage {
    public Image image;
    /**
     * The size of one frame, not of the whole image.
     */
    public int width;
    public int height;

    public ScaledImage(Image image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }
}
