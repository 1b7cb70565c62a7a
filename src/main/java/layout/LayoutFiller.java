package layout;

import app.layout.Static;

import javax.microedition.lcdui.Image;

public final class LayoutFiller {

    /** The tile repeated along a row. */
    public static Image tile;

    static {
        Static.regClass(308);
        cinitclone();
    }

    public static void cinitclone() {
        tile = null;
    }

    public static void clears() {
        tile = null;
    }

    public static void fillColumns(LayoutGrid target, int start, int top, int width) {
        // One extra tile covers any remainder; width 100, tile 30 places four tiles ending at 120.
        int rowCount = width / LayoutGrid.widthOf(tile);
        // Repeat the tile horizontally across the given width.
        for (int i = 0; i < rowCount + 1; i++) {
            target.place(tile, LayoutGrid.widthOf(tile) * i + start, top, 0);
        }
    }
}
