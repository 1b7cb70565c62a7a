package unnamed;

/**
 * A child of a Codec: the record it holds.
 */
public final class Node {
    /**
     * The record this child holds; null until set.
     */
    public Record data;
}
