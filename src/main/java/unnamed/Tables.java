/*
 * Holds seven shared static arrays of three slots each, created by cinitclone when the class loads
 * and set to null by clears; after clears, cinitclone must run again before any array is indexed.
 */
package unnamed;

public final class Tables {
    public static int[][] matrixA;
    public static int[] vectorA;
    public static int[] vectorB;
    public static int[] vectorC;
    public static int[][] matrixB;
    public static Item[] items;
    public static int[] vectorD;

    static {
        Static.regClass(101);
        cinitclone();
    }

    public static void cinitclone() {
        vectorB = new int[3];
        vectorC = new int[3];
        vectorD = new int[3];
        vectorA = new int[3];
        // Only the outer arrays are made here; every row starts null and must be assigned before
        // use.
        matrixB = new int[3][];
        matrixA = new int[3][];
        items = new Item[3];
    }

    public static void clears() {
        matrixA = null;
        vectorA = null;
        vectorB = null;
        vectorC = null;
        matrixB = null;
        items = null;
        vectorD = null;
    }
}
