package app;

import app.layout.Static;

/**
 * Pixels per input cell of the canvas (GameCanvas sets it from the screen area).
 */
public final class Scale {

    public static int cellSize;

    static {
        Static.regClass(208);
        cinitclone();
    }

    public static void cinitclone() {
        // Starts at 1 until the canvas sets it, while clears() leaves 0.
        cellSize = 1;
    }

    public static void clears() {
        cellSize = 0;
    }
}
