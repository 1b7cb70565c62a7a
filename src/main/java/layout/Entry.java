package layout;

/**
 * One part of a sprite sheet in the layout data the readers share: its kind, its place in the
 * sheet and its size.
 */
public final class Entry {
    public byte kind;
    public short offsetX;
    public short offsetY;
    public short width;
    public short height;
}
