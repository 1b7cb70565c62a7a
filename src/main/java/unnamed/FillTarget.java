package unnamed;

/**
 * What ArrayFiller fills: its length is set, then a range of it is filled.
 */
public interface FillTarget {
    void setLength(int length);

    /**
     * seed and fill come as ArrayFiller passes them; from and to mark the range.
     */
    void fillRange(int seed, int fill, int from, int to);
}
