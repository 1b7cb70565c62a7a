package unnamed;

/** Screen dots per game dot, set by the canvas from the screen size. */
public final class Scale {

    public static int factor;

    static {
        Static.regClass(408);
        cinitclone();
    }

    public static void cinitclone() {
        factor = 1;
    }

    public static void clears() {
        // clears leaves 0, not the 1 that cinitclone sets.
        factor = 0;
    }
}
