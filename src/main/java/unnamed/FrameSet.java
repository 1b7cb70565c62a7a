package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The frames of one frame effect: the square cells of /e/e_id.png, stacked downwards (an image
 * wider than high is one frame), each drawn with its offset (width, height) from the effect's
 * point.
 */
public final class FrameSet {

    public static final class Part {
        public Image frame;
        public int width;
        public int height;
    }

    public Part[] sprites;

    public FrameSet(int id) {
        Image image = EffectFrames.loadImage(id);
        // No image gives an empty set. An image wider than high still gives one frame, cut to its
        // height.
        int count = image == null ? 0 : Math.max(1, image.getHeight() / image.getWidth());
        sprites = new Part[count];
        for (int i = 0; i < count; i++) {
            int size = image.getWidth();
            sprites[i] = new Part();
            // Each cell is size wide and at most size high. The Part offsets width and height stay
            // 0 here.
            sprites[i].frame = Image.createImage(image, 0, i * size, size, Math.min(size, image.getHeight()), 0);
        }
    }
}
