package app;

import app.layout.Static;

import java.util.Vector;

/**
 * The labelled timers (TimerWidget.setDisplay): drawn as "label time" lines on the game screen.
 */
public final class TimerArchive {

    /**
     * onTimer fills it for kinds other than 14; clears() nulls it until cinitclone() runs.
     */
    public static Vector archive;

    static {
        Static.regClass(252);
        cinitclone();
    }

    public static void cinitclone() {
        archive = new Vector();
    }

    public static void clears() {
        archive = null;
    }
}
