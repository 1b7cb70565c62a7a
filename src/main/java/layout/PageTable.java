package layout;

/**
 * Table of layouts with one or multiple pages.
 */
public final class PageTable {
	public String[][] rows;

	/**
	 * Read by LayoutPages.getPages to report how many pages this layout has.
	 */
	public int pageCount;
	
	public int pageSize;
	
	public String title;
	
	public int left;
	public int top;
}
