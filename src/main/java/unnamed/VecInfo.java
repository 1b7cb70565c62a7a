/*
 * Holds public, mutable settings for one item: the constructor sets the identity fields, stamps
 * startTime from AppContext.currentTime and applies fixed defaults, and configure later sets the
 * dimensions.
 */
package unnamed;

import main.AppContext;

public final class VecInfo {

    public int width;
    public int depth;
    public int height;
    public int level;
    public int scale;
    public int version = 1;
    public String name;
    public String title;
    public long startTime;
    public int offset;
    public int count;
    public short typeCode;
    public short style;
    public int index;

    /**
     * depth and height stay 0 until configure runs.
     */
    public VecInfo(int width, short style, String name, String title, int scale, short typeCode) {
        new DebugLog("vecInfo chientruong");
        this.width = width;
        this.style = style;
        this.name = name;
        this.title = title;
        this.typeCode = typeCode;
        startTime = AppContext.currentTime;
        this.scale = scale;
        // Scale must be positive; fall back to 1
        if (this.scale <= 0) {
            this.scale = 1;
        }
        index = 0;
        offset = 0;
        level = 4;
        count = 6;
    }

    /**
     * Replaces the width given to the constructor; unlike scale, these values are not checked for
     * zero or negatives.
     */
    public final void configure(int width, int depth, int height) {
        this.width = width;
        this.depth = depth;
        this.height = height;
    }
}
