package unnamed;

/**
 * The blocked test on the tile map of the current map (GameMap, message 21): tile ids are bit
 * flags (1 solid).
 */
public final class Board {

    /** Whether the cell holding the point (x, y) has a tile with the flag bits; outside the map none has. */
    public static boolean isBlocked(int x, int y, int flag) {
        int col = x / GameMap.TILE_SIZE;
        int row = y / GameMap.TILE_SIZE;
        // Tested on x and y, not col and row, because integer division rounds toward zero; e.g. x
        // = -5 gives col 0 but lies outside.
        if (x < 0 || y < 0 || col >= GameMap.tilesW || row >= GameMap.tilesH) {
            return false;
        }
        return (GameMap.tiles[row * GameMap.tilesW + col] & flag) != 0;
    }
}
