/*
 * Holds one page's layout state and looks up its page count by index.
 */
package layout;

import b.PageInfo;

/**
 * Layout pages information object.
 */
public final class LayoutPages {
	public PageLayout pageTable;
	public int pageIndex;
	public PageInfo info;
	public boolean visible;

	public PageListener listener;
	
	public final int getPages() {
		// pageIndex must lie within pages, or the array access throws.
		return pageTable.pages[pageIndex].pageCount;
	}
}
