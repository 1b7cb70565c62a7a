package app.layout;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Opens images once and keeps them by path. An image holds square frames stacked top to bottom,
 * so its ratio is its height over its width (at least 1).
 */
public final class ImageFactory {

    public static Hashtable cache;

    static {
        Static.regClass(352);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new Hashtable();
    }

    public static void clears() {
        cache = null;
    }

    /**
     * The cache is the store passed in; a path with no image still returns an entry, holding a
     * null image.
     */
    public static ImageEntry open(String path, Hashtable store) {
        ImageEntry entry = (ImageEntry) store.get(path);
        if (entry == null) {
            Image image = ImageUtil.readImage(path);
            int ratio = 1;
            // Integer division: a 32 wide, 100 high image gives 3 frames, and an image wider than
            // it is tall keeps 1.
            if (image != null && image.getHeight() / image.getWidth() > 1) {
                ratio = image.getHeight() / image.getWidth();
            }
            entry = new ImageEntry(image, ratio);
            // a missing image is not kept, so a later call tries again
            if (image != null) {
                store.put(path, entry);
            }
        }
        return entry;
    }
}
