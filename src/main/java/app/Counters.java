package app;

import app.layout.Static;

/** Two running counts of finished loading steps. */
public final class Counters {

    private static Counters primary;
    private static Counters secondary;

    public int value;

    static {
        Static.regClass(361);
        cinitclone();
    }

    public static void cinitclone() {
        // Both counts restart at 0 here; after clears() primary() and secondary() return null
        // until this runs again.
        primary = new Counters();
        secondary = new Counters();
    }

    public static void clears() {
        primary = null;
        secondary = null;
    }

    public static Counters primary() {
        return primary;
    }

    public static Counters secondary() {
        return secondary;
    }

    public final void next() {
        value++;
    }
}
