package layout;

import app.layout.Static;

/**
 * The part of the map the camera shows: from x across width, from y down height. The game
 * screen sets it every frame.
 */
public final class ScanBounds {

    public static int x;
    public static int width;
    public static int y;
    public static int height;

    static {
        Static.regClass(301);
        cinitclone();
    }

    /**
     * Arguments run x, width, y, height, not x, y, width, height.
     */
    public static void set(int x, int width, int y, int height) {
        ScanBounds.x = x;
        ScanBounds.width = width;
        ScanBounds.y = y;
        ScanBounds.height = height;
    }

    public static void cinitclone() {
        x = 0;
        width = 0;
        y = 0;
        height = 0;
    }

    public static void clears() {
        // Unlike the other classes' clears, this leaves zeros, not nulls, so the class stays
        // usable.
        cinitclone();
    }
}
