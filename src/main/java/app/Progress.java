package app;

import app.layout.Static;

/**
 * The loading indicator: shown with the number of loads still running, stopped when they end;
 * counter counts the steps done out of limit.
 */
public final class Progress {

    public static boolean visible;
    public static int active;
    public static int counter;
    public static int limit;

    static {
        Static.regClass(360);
        cinitclone();
    }

    public static void cinitclone() {
        visible = false;
        active = 0;
        counter = 0;
        limit = 0;
    }

    public static void clears() {
        cinitclone();
    }

    /**
     * running is the number of loads still going, and it replaces any earlier count.
     */
    public static void show(int running) {
        active = running;
        visible = true;
    }

    /**
     * This hides the indicator and forgets the count; counter and limit are kept.
     */
    public static void stop() {
        visible = false;
        active = 0;
    }
}
