package unnamed;

/**
 * A named value a Handler lists.
 */
public final class Attachment {
    /**
     * A plain holder: name may be null and value may be any int.
     */
    public String name;
    public int value;
}
