package layout;

/** Texts of the start screen. */
public final class Labels {
    /**
     * Non-ASCII text: the source encoding must be kept when compiling to show the accents.
     */
    public static final String waitText = "Vui lòng chờ...";
}
