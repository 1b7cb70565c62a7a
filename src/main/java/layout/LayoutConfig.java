/*
 * Mutable settings holder; padding starts at 50, subtitle and hint start empty, and name and label
 * start null.
 */
package layout;

public final class LayoutConfig {
    public String name;
    public String subtitle = "";
    public int width;
    public int height;
    public int padding = 50;
    public String label;
    public int columns;
    public int rows = 0;
    public int gap = 0;
    public String hint = "";
    public int margin;
}
