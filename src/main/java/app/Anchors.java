package app;

import app.layout.Static;

import javax.microedition.lcdui.Graphics;

/**
 * Anchors for parts drawn mirrored (anchorA) and mirrored and turned (anchorB): the part is
 * placed by its top right corner, so its offset is measured from the other side.
 */
public final class Anchors {

    public static int anchorA;
    public static int anchorB;

    static {
        Static.regClass(306);
        cinitclone();
    }

    public static void cinitclone() {
        // Both start as top right; clears() sets them to 0 and only cinitclone() restores them.
        anchorA = Graphics.TOP | Graphics.RIGHT;
        anchorB = Graphics.TOP | Graphics.RIGHT;
    }

    public static void clears() {
        anchorA = 0;
        anchorB = 0;
    }
}
