package layout;

import app.layout.Static;

import java.util.Random;

/**
 * Integer helpers: absolute value, sign and random numbers in a range.
 */
public final class MathUtils {

    private static Random random;

    static {
        Static.regClass(300);
        cinitclone();
    }

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    /** -1, 0 or 1 as v is below, at or above zero. */
    public static int sign(int v) {
        return v > 0 ? 1 : (v < 0 ? -1 : 0);
    }

    /** A random number from low to high, both included. */
    public static int randomBetween(int low, int high) {
        // An empty or reversed range gives low.
        if (high <= low) {
            return low;
        }
        // nextInt % n lies in -(n-1)..n-1, and abs folds it to 0..n-1. So low 3, high 5 gives 3, 4
        // or 5.
        return low + abs(random.nextInt() % (high - low + 1));
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static void clears() {
        random = null;
    }
}
