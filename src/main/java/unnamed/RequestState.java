package unnamed;

/** Who a notice comes from: its id (-1 the game itself), place and size, and its picture's code. */
public final class RequestState {

    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public int type;
    public int code;

    /**
     * code is not set here and stays 0 until it is assigned.
     */
    public RequestState(int id, int x, int y, int width, int height, int type) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
