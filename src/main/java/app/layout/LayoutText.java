package app.layout;

/**
 * Layout text resources container.
 */
public final class LayoutText
{

    /**
     * Returns text resource by index.
     *
     * @param id text resource index
     *
     * @return text for the index, or an empty string for any other index
     */
    public static String getText(final int id)
    {
        // Only indices 0, 1 and 2 map to text; negative and larger indices fall through to the
        // empty string, so callers cannot tell an unknown index from empty text.
        return (id == 0x0) ? LayoutStrings.FIRST_TEXT
                         : ((id == 0x1) ? LayoutStrings.SECOND_TEXT
                                      : ((id == 0x2) ? LayoutStrings.THIRD_TEXT : ""));
    }

    public String section1;
    public String flag;
    public String label;

    public int startLength;
    public int firstMask;
    public byte snStartLength;
    public short normalLength;
    public short shortSubHeader;
    public int length3;
    public int nameLength;
    public int str3;
    public short countLength;
    /**
     * Starts at -1, unlike the other numeric fields, which default to zero.
     */
    public short addressLength = -1;

}
