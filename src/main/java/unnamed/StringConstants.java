package unnamed;

/**
 * The three kind names StringTable.getString gives for kinds 0 to 2.
 */
public final class StringConstants {
    /**
     * Shown as they stand, in this order for kinds 0, 1 and 2.
     */
    public static final String FIRST_STRING = "Loại 1";
    public static final String SECOND_STRING = "Loại 2";
    public static final String THIRD_STRING = "Loại 3";
}
