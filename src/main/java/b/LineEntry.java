package b;

/**
 * One tab of a tab row: its text, and the text broken into lines when it is wider than the tab
 * (null when it fits on one line).
 */
public final class LineEntry {

    public final String text;
    /**
     * Filled in by the tab row's layout; null means the text is drawn on one line.
     */
    public String[] lines;

    public LineEntry(String text) {
        this.text = text;
    }
}
