package layout;

import app.layout.Static;

/** The page data the layout resources are built from. */
public final class ResourceLoader {

    public static byte[] pageData;

    static {
        Static.regClass(356);
        cinitclone();
    }

    public static void cinitclone() {
        // Starts empty, not null, so readers see a length of 0. clears sets it to null.
        pageData = new byte[0];
    }

    public static void clears() {
        pageData = null;
    }
}
