package b;

import app.layout.Static;

import javax.microedition.lcdui.Image;

/**
 * The effect sheets "/e/e_N.png": each holds its frames stacked from the top, square frames as
 * wide as the sheet. frameData[N] is {frame width, sheet height, frame count} once sheet N is
 * loaded.
 */
public final class FrameSource {

    public static final int COUNT = 200;

    public static Image[] frames;
    public static int[][] frameData;

    static {
        Static.regClass(304);
        cinitclone();
    }

    /** Sheet index, loaded on first use; null when there is no such sheet. */
    public static Image getFrame(int index) {
        // An index out of range gives null instead of an array error.
        if (index < 0 || index >= COUNT) {
            return null;
        }
        if (frames[index] == null) {
            Image image = null;
            try {
                // Only a loaded sheet is cached, so a missing sheet is tried again on the next
                // call.
                image = XorImageLoader.loadImage("/e/e_" + index + ".png");
            } catch (Exception e) {
                // no device to make images on: the sheet stays missing
            }
            if (image != null) {
                int w = image.getWidth();
                int h = image.getHeight();
                // Frames are square: a 32 by 96 sheet gives 3, and a sheet wider than it is tall
                // gives 1.
                int count = h / w;
                if (count <= 0) {
                    count = 1;
                }
                // Set together with the image, so a loaded sheet always has its data.
                frameData[index] = new int[] {w, h, count};
                frames[index] = image;
            }
        }
        return frames[index];
    }

    public static void cinitclone() {
        frames = new Image[COUNT];
        frameData = new int[COUNT][];
    }

    public static void clears() {
        frames = null;
        frameData = null;
    }
}
