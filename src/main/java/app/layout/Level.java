package app.layout;

/**
 * The tile map of the current map, as the server sent it: width x height tiles of cellSize
 * pixels (0 empty, 1 solid ground), and the range of tiles the camera shows.
 */
public final class Level {

    /** Flag of tiles that stop a fall: the ground. */
    public static final int SOLID = 2;

    /**
     * Must be nonzero when setView or isBlocked divides by it; cinitclone sets 24 and clears sets
     * 0.
     */
    public static byte cellSize;
    public static int width;
    public static int height;
    public static byte[] tiles;

    /** Visible tiles: columns startX to endX - 1, rows startY to endY - 1. */
    public static int startX;
    public static int endX;
    public static int startY;
    public static int endY;

    static {
        Static.regClass(307);
        cinitclone();
    }

    /** Takes the map the server sent; the visible range is set by setView. */
    public static void setMap(int w, int h, byte[] map) {
        width = w;
        height = h;
        tiles = map;
        startX = 0;
        startY = 0;
        endX = 0;
        // The visible range stays empty until setView runs for the new map.
        endY = 0;
    }

    /** The tiles a camera at (x, y) showing w x h pixels covers, within the map. */
    public static void setView(int x, int y, int w, int h) {
        // Clamped at 0 because Java division rounds toward zero: a camera at x -10 with cells of
        // 24 gives column 0.
        startX = Math.max(0, x / cellSize);
        startY = Math.max(0, y / cellSize);
        // The end is exclusive, and the +1 takes in a partly shown tile: x 30, w 100, cell 24
        // gives 130 / 24 + 1 = 6.
        endX = Math.min(width, (x + w) / cellSize + 1);
        endY = Math.min(height, (y + h) / cellSize + 1);
    }

    /** The tile id at column tx, row ty; 0 outside the map. */
    public static int getTile(int tx, int ty) {
        if (tiles == null || tx < 0 || ty < 0 || tx >= width || ty >= height) {
            return 0;
        }
        // Row-major order: row ty starts at ty * width.
        return tiles[ty * width + tx];
    }

    /** The flags of a tile id: solid ground for every non-empty tile. */
    public static int flagsOf(int tile) {
        return tile != 0 ? SOLID : 0;
    }

    /** Whether the tile under pixel (px, py) has any of the given flags. */
    public static boolean isBlocked(int px, int py, int flags) {
        // Checked before dividing, since -1 / 24 rounds to 0 and would read tile column 0 instead
        // of off the map.
        if (px < 0 || py < 0) {
            return false;
        }
        return (flagsOf(getTile(px / cellSize, py / cellSize)) & flags) != 0;
    }

    public static void cinitclone() {
        cellSize = 24;
        width = 0;
        height = 0;
        tiles = null;
    }

    public static void clears() {
        cellSize = 0;
        width = 0;
        height = 0;
        tiles = null;
        startX = 0;
        endX = 0;
        startY = 0;
        endY = 0;
    }
}
