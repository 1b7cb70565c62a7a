/*
 * Keeps shared static integers and a 17-entry int table. Loading the class registers it through
 * Static.regClass and then fills every field via cinitclone. clears resets all of them to zero or
 * null, and calling cinitclone again restores the same values.
 */
package layout;

import app.layout.Static;

public final class LayoutTables {
    public static int firstIndex;
    public static int secondIndex;
    public static int thirdIndex;
    public static int fourthIndex;
    public static int fifthIndex;
    public static int sixthIndex;
    public static int[] colorTable;

    static {
        Static.regClass(69);
        cinitclone();
    }

    public static void cinitclone() {
        thirdIndex = 17;
        fourthIndex = 24;
        sixthIndex = 33;
        secondIndex = 36;
        fifthIndex = 40;
        firstIndex = 3;
        // A new array is built on each call, so references taken earlier still see the old array.
        colorTable = new int[]{
                0x18B0F8, 0x1D92B6, 0x00A9E0, 0xF8F870, 0x18D89C, 0x31E8F7,
                0x369493, 0x6ACEAD, 0xDEB06B, 0x82A7B8, 0xF48B8C, 0x101010,
                0xD4E6EB, 0xE8F8F8, 0x18D89C, 0x282848, 0x3E3E3E
        };
    }

    public static void clears() {
        firstIndex = 0;
        secondIndex = 0;
        thirdIndex = 0;
        fourthIndex = 0;
        fifthIndex = 0;
        // Until cinitclone runs again, colorTable stays null, and indexing it throws
        // NullPointerException.
        colorTable = null;
        sixthIndex = 0;
    }
}
