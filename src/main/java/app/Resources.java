package app;

import app.layout.Static;

/** How many resources are being loaded at the moment. */
public final class Resources {

    public static int activeCount;

    static {
        Static.regClass(364);
        cinitclone();
    }

    /**
     * Nothing is loading at start, and clears() also goes back to zero.
     */
    public static void cinitclone() {
        activeCount = 0;
    }

    public static void clears() {
        activeCount = 0;
    }
}
