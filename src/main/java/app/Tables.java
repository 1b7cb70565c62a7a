package app;

import app.layout.Static;

import java.util.Vector;

/**
 * The text shown in a label box: its label, and the entries listed with it (null when the box
 * holds only the label).
 */
public final class Tables {

    public static String label;
    public static Vector entries;

    static {
        Static.regClass(302);
        cinitclone();
    }

    public static void cinitclone() {
        // Starts as an empty label with no entries, while clears() sets the label to null.
        label = "";
        entries = null;
    }

    public static void clears() {
        label = null;
        entries = null;
    }
}
