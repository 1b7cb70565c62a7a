package b;

import app.layout.Static;

/**
 * Where the resources live: every image and data path is "/x" + prefix + name, the prefix
 * naming the folder of the screen's zoom level.
 */
public final class ResourcePaths {

    /**
     * The name must start with "/": prefix "1" and "/a.png" give "/x1/a.png".
     */
    public static String prefix;

    static {
        Static.regClass(351);
        cinitclone();
    }

    public static void cinitclone() {
        // zoom level 1: resources under /x1/
        prefix = "1";
    }

    public static void clears() {
        prefix = null;
    }
}
