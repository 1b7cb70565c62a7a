package unnamed;

/**
 * Where a Codec stands: the code it is at.
 */
public final class Cursor {
    /**
     * The code the Codec is at; 0 in a new Cursor.
     */
    public int code;
}
