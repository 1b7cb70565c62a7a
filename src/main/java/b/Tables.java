package b;

import app.layout.Static;

public final class Tables {
    public static int[][] grid;
    public static int[]   counts;
    public static int[]   offsets;
    public static int[]   sizes;
    public static int[][] matrix;
    public static Node[] nodes;
    public static int[] masks;
    // the five slots RoundTransform runs: code (-1 empty), mode, amount, and the tick span
    public static int[] codes;
    public static int[] modes;
    public static int[] tagA;
    public static int[] lefts;
    public static int[] rights;
    static {
        // Registers with id 101 before the tables are allocated.
        Static.regClass( 101 ); cinitclone();
    }

    /**
     * Allocates these tables with exactly three slots, so any index must be 0 to 2; inner rows of
     * grid and matrix stay null until assigned elsewhere.
     */
    public static void cinitclone() {
        offsets      = new int[ 3 ];
        sizes        = new int[ 3 ];
        masks        = new int[ 3 ];
        counts     = new int[ 3 ];
        matrix         = new int[ 3 ][];
        grid   = new int[ 3 ][];
        nodes = new Node[ 3 ];
        codes = new int[] { -1, -1, -1, -1, -1 };
        modes = new int[ 5 ];
        tagA = new int[ 5 ];
        lefts = new int[ 5 ];
        rights = new int[ 5 ];
    }

    /**
     * After this every table is null, so any access before cinitclone runs again throws
     * NullPointerException.
     */
    public static void clears() {
        grid            = null;
        counts    = null;
        offsets      = null;
        sizes        = null;
        matrix          = null;
        nodes = null;
        masks = null;
        codes = null;
        modes = null;
        tagA = null;
        lefts = null;
        rights = null;
    }
}
