package layout;

/**
 * One frame in the layout data the readers share: for each of its parts, where it is drawn and
 * the index of the Entry it shows.
 */
public final class Shape {
    /**
     * xs, ys and data run in parallel, one entry per part.
     */
    public short[] xs;
    public short[] ys;
    public byte[] data;
}
