package unnamed;

/** The map and zone the player is in (message 21): name, zone, and the solid tile grid. */
public final class GameMap {

    /** size of one tile in game dots */
    public static final int TILE_SIZE = 24;

    public static int mapId;
    public static String currentName;
    public static int zoneID;
    public static int zoneCount;
    public static int tilesW;
    public static int tilesH;
    public static byte[] tiles;

    static {
        Static.regClass(403);
        cinitclone();
    }

    public static void cinitclone() {
        currentName = "";
        // An empty grid at setup means lookups see a 0 by 0 map rather than null.
        tiles = new byte[0];
    }

    public static void clears() {
        mapId = 0;
        currentName = null;
        zoneID = 0;
        zoneCount = 0;
        tilesW = 0;
        tilesH = 0;
        // With tilesW and tilesH at 0, isSolid finds no cell inside and never reaches the null
        // tiles.
        tiles = null;
    }

    public static boolean isSolid(int tx, int ty) {
        // Tests for the exact tile value 1, unlike Board.isBlocked, which tests flag bits.
        return tx >= 0 && ty >= 0 && tx < tilesW && ty < tilesH && tiles[ty * tilesW + tx] == 1;
    }
}
