/*
 * Plain data holder of text fields, a level, major and minor numbers, value mappers and a kind
 * code, with two kind tests.
 */
package b;

public final class LayoutInfo {

    public String label;
    public String title;
    public String[] tags;

    public byte level;
    public int major;
    public int minor;

    public ValueMapper[] items;

    public int kind;
    public int size;

    public final boolean isKindTwo() {
        return kind == 2;
    }

    public final boolean isKindThree() {
        return kind == 3;
    }
}
