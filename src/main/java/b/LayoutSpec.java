/*
 * Holds public, mutable layout settings that callers read and write directly.
 */
package b;

import layout.PageListener;

public final class LayoutSpec {

    public int width;
    public int height;
    public boolean enabled;
    public boolean visible;
    public long startTime;
    public long endTime;
    public String label;
    public PageListener callback;

    public int count;

    public LayoutSpec() { }

    /**
     * Leaves height at 20 and every other field at its Java default, such as width 0 and callback
     * null.
     */
    public LayoutSpec(final String label) {
        this.height = 70;
        this.label = label;
        this.height = 20;
    }
}
