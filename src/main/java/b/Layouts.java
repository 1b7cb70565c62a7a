package b;

import app.layout.Static;

/**
 * What the page requests (StatusThread) ask for: how many pages, and the page parameter each
 * request carries.
 */
public final class Layouts {

    public static int pageCount;
    public static int pageParam;

    static {
        Static.regClass(255);
        cinitclone();
    }

    /**
     * Nothing to set: both values are 0 until written.
     */
    public static void cinitclone() {
    }

    public static void clears() {
        pageCount = 0;
        pageParam = 0;
    }
}
