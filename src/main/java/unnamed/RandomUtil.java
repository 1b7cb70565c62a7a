package unnamed;

import java.util.Random;

/**
 * The game's random numbers.
 */
public final class RandomUtil {

    private static Random random;

    static {
        Static.regClass(500);
        cinitclone();
    }

    public static void cinitclone() {
        random = new Random();
    }

    public static void clears() {
        random = null;
    }

    /** 0 to n - 1; 0 when n is not positive. */
    public static int nextInt(int n) {
        if (n <= 0) {
            return 0;
        }
        // The remainder lies in -(n-1)..n-1, so its absolute value is in 0..n-1.
        return Math.abs(random.nextInt() % n);
    }

    /** from to to - 1. */
    public static int nextInt(int from, int to) {
        // When to is not above from, the result is always from.
        return from + nextInt(to - from);
    }

    /** from to to, both included. */
    public static int nextRange(int from, int to) {
        // nextRange(3, 5) is 3 + nextInt(3), so the result is 3, 4 or 5.
        return from + nextInt(to - from + 1);
    }

    /** -n to n. */
    public static int nextSigned(int n) {
        return nextRange(-n, n);
    }
}
