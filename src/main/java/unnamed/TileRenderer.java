/*
 * Outlines non-empty map tiles in dark blue across the visible column and row window, and keeps a
 * flag that is read when the class loads and reset by clears.
 */
package unnamed;

public final class TileRenderer {
	public static boolean enabled;
	
	public static void cinitclone() {
		enabled = Features.isEnabled("LowGraphic");
	}
	
    public static void paintGrid(GameGraphics canvas) {
        // The colour is set once, so every rectangle drawn below uses it.
        canvas.graphics.setColor(0,0,102);
        for (int i = Level.startCol; i < Level.endCol; ++i) {
            for (int j = Level.startRow; j < Level.endRow; ++j) {
                // Tiles are stored row-major: column 3, row 2 on a map 10 tiles wide reads index
                // 2*10+3 = 23.
                if (GameMap.tiles[j * GameMap.tilesW + i] != 0) {
                    // outline tiles that are free below and at the cell, or blocked at the cell
                    if ((!Board.isBlocked(i * GameMap.TILE_SIZE, (j + 1) * GameMap.TILE_SIZE, 2) && !Board.isBlocked(i * GameMap.TILE_SIZE, (j + 2) * GameMap.TILE_SIZE, 2) && !Board.isBlocked(i * GameMap.TILE_SIZE, j * GameMap.TILE_SIZE, 2)) || Board.isBlocked(i * GameMap.TILE_SIZE, j * GameMap.TILE_SIZE, 2)) {
                        // Tiles in column 0 are filled rather than outlined.
                        if (i > 0) {
                            // Rectangles sit 8 pixels below the tile's grid position.
                            canvas.graphics.drawRect(GameMap.TILE_SIZE * i, GameMap.TILE_SIZE * j + 8, GameMap.TILE_SIZE, GameMap.TILE_SIZE);
                        }
                        else {
                            canvas.graphics.fillRect(GameMap.TILE_SIZE * i, GameMap.TILE_SIZE * j + 8, GameMap.TILE_SIZE, GameMap.TILE_SIZE);
                        }
                    }
                }
            }
        }
    }
    
    public static void clears() {
    	enabled = false;
    }
    
    static {
    	Static.regClass(33);
    	cinitclone();
    }
}
