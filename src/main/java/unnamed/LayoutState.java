/*
 * Mutable record of page, cursor, grid, scroll and flag state with no logic; lastPage and anchor
 * start at -999 and dirty starts true.
 */
package unnamed;

public final class LayoutState {
    public PageSet pages;
    public int pageIndex;
    public int lastPage = -999;
    public int cursor;
    public int rowCount;
    public int columnCount;
    public int scrollX;
    public int scrollY;
    public boolean visible = false;
    public boolean enabled = false;
    public int mode;
    public boolean dirty = true;
    public int anchor=-999;
}
