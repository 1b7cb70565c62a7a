package unnamed;

/**
 * The named values a Settings record picks from by its index.
 */
public final class Handler {
    /**
     * The values a Settings record indexes into; null until set.
     */
    public Attachment[] names;
}
