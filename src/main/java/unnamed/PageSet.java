/*
 * Groups two LayoutState arrays with a page count and a column count.
 */
package unnamed;

public final class PageSet {

    public LayoutState[] pages;
    public int pageCount;
    public int columnCount;
    public LayoutState[] extraPages;
}
