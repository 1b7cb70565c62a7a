package app.layout;

/** The three texts LayoutText gives by index. */
public final class LayoutStrings {
    /**
     * The first of the three texts; the other two follow in the same order.
     */
    public static final String FIRST_TEXT = "Loại 1";
    public static final String SECOND_TEXT = "Loại 2";
    public static final String THIRD_TEXT = "Loại 3";
}
