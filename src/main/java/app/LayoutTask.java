package app;

/**
 * Marks a linked info text on the game screen for a number of frames: length and margin give the
 * part of the line that is underlined.
 */
public final class LayoutTask {

    public final Screen source;
    public final Layoutable owner;
    public int ticks;
    public final LayoutItem item;
    public int length;
    public int margin;

    public LayoutTask(Screen source, Layoutable owner, int ticks, LayoutItem item) {
        this.source = source;
        this.owner = owner;
        this.ticks = ticks;
        this.item = item;
        // length starts as the whole text's width in pixels in the regular font, and margin starts
        // at 0.
        this.length = GameFont.regular.stringWidth(item.text);
    }
}
