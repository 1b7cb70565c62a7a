/*
 * Holds one entry's state as public fields; the constructor fills them, and setPosition later
 * moves the entry.
 */
package app;

import app.main.Constants;

public final class VecInfo {
    public short level;
    public int gap;
    public int offset;
    public int index;
    public int count;
    public int x;
    public int y;
    public int slots;
    public String name;
    public long time;
    public short type;
    public int scale = 1;
    public String label;
    public int flags;

    public VecInfo(int index, short type, String label, String name, int count, short level) {
        new Tracer("vecInfo chientruong");
        this.index = index;
        this.type = type;
        this.label = label;
        this.name = name;
        this.level = level;
        // Stamps the creation time from the shared Constants.currentTime value as read at
        // construction.
        this.time = Constants.currentTime;
        this.count = count;
        // at least one
        if (this.count <= 0)
        {
            this.count = 1;
        }
        // These fields always start from fixed defaults, so any other value must be assigned after
        // construction.
        flags = 0;
        offset = 0;
        slots = 4;
        gap = 6;
    }

    public final void setPosition(int index, int x, int y)
    {
        // Overwrites index along with the coordinates, replacing the index given to the
        // constructor.
        this.index = index;
        this.x = x;
        this.y = y;
    }
}
