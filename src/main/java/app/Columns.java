package app;

import app.layout.Static;

/**
 * How many columns a label box with entries lays its label out in.
 */
public final class Columns {

    public static int count;

    static {
        Static.regClass(303);
        cinitclone();
    }

    public static void cinitclone() {
        count = 1;
    }

    public static void clears() {
        count = 0;
    }
}
