package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads plain (not XOR-coded) images by resource path and keeps them until the next flush.
 */
public final class ResourceLoader {

    private static Hashtable cache;

    static {
        Static.regClass(501);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new Hashtable();
    }

    public static void clears() {
        cache = null;
    }

    /**
     * The first load of a path reads and caches it, and later calls return that same Image. A
     * failed createImage throws and caches nothing.
     */
    public static Image loadImage(String path) throws java.io.IOException {
        Image image = (Image) cache.get(path);
        if (image == null) {
            image = Image.createImage(path);
            cache.put(path, image);
        }
        return image;
    }

    /** Drops the kept images, so the next loads read them again. */
    public static void flush() {
        cache.clear();
    }
}
