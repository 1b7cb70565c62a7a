package unnamed;

/**
 * Mutable record; fields start as null, zero or zero bytes until set.
 */
public final class Entry {
    public EntryInfo info;
    public int count;
    public byte mode;
    public byte level;
    public String label;
    public byte status;
    public byte code;
}
