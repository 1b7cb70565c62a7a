package unnamed;

/** Small arithmetic helpers. */
public final class MathUtils {

    /** Straight-line distance between two points, rounded down. */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dx = x2 - x1;
        int dy = y2 - y1;
        // Squares are taken in double so large differences do not overflow int. For example, (0,0)
        // to (3,4) gives 5.
        return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
    }
}
