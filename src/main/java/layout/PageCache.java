package layout;

/** Page data kept as it was when the cache was made, read from a position onward. */
public final class PageCache {
    public final byte[] data;
    /**
     * The index where reading resumes; readers may move it.
     */
    public int position;

    public PageCache(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }
}
