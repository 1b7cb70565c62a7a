package layout;

import app.layout.Static;

/**
 * The part of the map the camera shows: from mStart across mLength, from mCrossStart down
 * mCrossLength. The game screen sets it every frame.
 */
public final class ScanBounds {

    public static int mStart;
    public static int mLength;
    public static int mCrossStart;
    public static int mCrossLength;

    static {
        Static.regClass(301);
        cinitclone();
    }

    public static void set(int x, int width, int y, int height) {
        mStart = x;
        mLength = width;
        mCrossStart = y;
        mCrossLength = height;
    }

    public static void cinitclone() {
        mStart = 0;
        mLength = 0;
        mCrossStart = 0;
        mCrossLength = 0;
    }

    public static void clears() {
        cinitclone();
    }
}
