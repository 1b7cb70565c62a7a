package unnamed;

/** Frame timing of the loop: the frame period and the frames drawn since init(). */
public final class Frame {

    /** the frame period: 40 ms, 25 frames a second */
    public static long frameMillis;
    /** frames drawn since init() */
    public static int frames;
    /** when init() ran */
    public static long startTime;

    static {
        Static.regClass(409);
        cinitclone();
    }

    public static void cinitclone() {
        // 40 ms a frame gives 1000 / 40 = 25 frames a second.
        frameMillis = 40;
    }

    public static void clears() {
        // frameMillis is kept; only the counters reset.
        frames = 0;
        startTime = 0;
    }

    public static void init() {
        frames = 0;
        // The count and the clock restart together, so frames over elapsed time gives the rate.
        startTime = System.currentTimeMillis();
    }

    /** Counts a frame the loop has painted. */
    public static void draw() {
        frames++;
    }
}
