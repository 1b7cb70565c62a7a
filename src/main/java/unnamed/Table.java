package unnamed;

public final class Table {
    /**
     * Each row is its own String array, so rows may differ in length.
     */
    public String[][] names;
    public int count;
    public int capacity;
    public String title;
    public int offset;
    public int limit;
}
