/*
 * Holds layout state as fields only, with no methods: per-instance counters, flags and selection
 * arrays, plus static page values and icons that all instances share.
 */
package layout;

import javax.microedition.lcdui.Image;

public final class LayoutResources {

    private static int pageFlags;
    
    public boolean active;
    public int itemCount, selectedIndex, scrollOffset;
    private int lineHeight, maxLines, stateIndex, cursor, pageWidth;
    private boolean[] selected;
    private boolean loaded, pageVisible, pageReady, pageLocked, dirty;
    private LayoutPages currentState;

	private static Image titleIcon;
    
    private int frameCount, frameIndex;
    
    private static int pageOffset;
    private static int[] pageIndices;
    
    private static Image backIcon;
    private static int pageCount;
    /**
     * Created for each instance at construction time, from ResourceLoader.pageData as it stands at
     * that moment.
     */
    private PageCache pageCache = new PageCache(ResourceLoader.pageData, 0);
    private static int pageLimit;
    private int[] rowIndices;
	
}
