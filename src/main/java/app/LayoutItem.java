package app;

/**
 * One text of the info line: width is the number of frames it stays, spacing the frame it was
 * added at, textLength / limit its clamped length for the fixed type, key and wrap its link.
 */
public final class LayoutItem {

    public final String text;
    public int width;
    public int spacing;
    public int textLength;
    public int limit;
    public LayoutKey key;
    public boolean wrap;

    /**
     * Only the text is fixed here; the other fields stay zero, null or false until set.
     */
    public LayoutItem(String text) {
        this.text = text;
    }
}
