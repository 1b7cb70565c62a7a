package unnamed;

import java.util.Vector;

/** The labelled countdowns (Countdown.setup), drawn as "label N'" / "label Ns". */
public final class ClockList {

    public static Vector clocks;

    static {
        Static.regClass(453);
        cinitclone();
    }

    public static void cinitclone() {
        // A fresh empty list on each setup; clears leaves it null until this runs again.
        clocks = new Vector();
    }

    public static void clears() {
        clocks = null;
    }
}
