package app;

import app.layout.Static;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import b.XorImageLoader;

/** Images kept by name once loaded, so each resource is read only once. */
public final class ImageStore {

    /**
     * clears() sets this to null, and get and fetch then throw until cinitclone() makes a new
     * table.
     */
    private static Hashtable images;

    static {
        Static.regClass(353);
        cinitclone();
    }

    public static void cinitclone() {
        images = new Hashtable();
    }

    public static void clears() {
        images = null;
    }

    /** The image already loaded under this name, or null. */
    public static Image get(String name) {
        return (Image) images.get(name);
    }

    /**
     * The image under this name, loading and keeping it on first use; throws when the resource
     * cannot be had.
     */
    public static Image fetch(String name) {
        Image image = get(name);
        if (image == null) {
            // Only a name not yet in the table reaches the loader, so each resource is read once
            // per table.
            image = XorImageLoader.loadImage(name);
            // Hashtable.put refuses null, so a missing resource throws here
            images.put(name, image);
        }
        return image;
    }
}
