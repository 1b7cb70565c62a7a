package unnamed;

/**
 * The window of GameMap cells the camera sees: columns startCol..endCol - 1, rows
 * startRow..endRow - 1.
 */
public final class Level {

    public static int startCol;
    public static int endCol;
    public static int startRow;
    public static int endRow;

    static {
        Static.regClass(506);
        cinitclone();
    }

    public static void cinitclone() {
        startCol = 0;
        endCol = 0;
        startRow = 0;
        endRow = 0;
    }

    public static void clears() {
        cinitclone();
    }

    public static void update(int cameraX, int cameraY, int viewWidth, int viewHeight) {
        // For example, with 24-pixel tiles, camera x 50 and a 240-wide view: startCol is 2 and
        // endCol is 290 / 24 + 1 = 13. The +1 covers the partly visible last column; both ends are
        // clamped to the map.
        startCol = Math.max(0, cameraX / GameMap.TILE_SIZE);
        startRow = Math.max(0, cameraY / GameMap.TILE_SIZE);
        endCol = Math.min(GameMap.tilesW, (cameraX + viewWidth) / GameMap.TILE_SIZE + 1);
        endRow = Math.min(GameMap.tilesH, (cameraY + viewHeight) / GameMap.TILE_SIZE + 1);
    }
}
