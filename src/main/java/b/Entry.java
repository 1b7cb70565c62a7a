package b;

/** An entry of the registry's list: its kind and how many it still holds. */
public final class Entry {
    public int kind;
    public int count;
}
