package app;

/**
 * A part that works out its box (size and lines) before it is drawn.
 */
public interface LayoutListener {

    /**
     * Called before the part is painted, so drawing can rely on the box set here.
     */
    void computeLayout();
}
