/*
 * Draws a dark-blue 24-pixel square for each qualifying tile in the level's visible range, and
 * holds a flag that is set from the loader when the class loads and reset by clears.
 */
package app.layout;

import app.GameGraphics;

public final class TileRenderer
{
    public static boolean lowGraphics;

    public static void cinitclone(){
        TileRenderer.lowGraphics = Loader.check("LowGraphic");
    }

    public static void paint(final GameGraphics canvas) {
        // The colour is set once before the loops, so every square in this pass uses it.
        canvas.g.setColor(0, 0, 102);
        for (int i = Level.startX; i < Level.endX; ++i) {
            for (int j = Level.startY; j < Level.endY; ++j) {
                // Non-empty tile that is blocked itself or has free cells at and below it
                if (Level.tiles[Level.width * j + i] != 0 && ((!Level.isBlocked(i * 24, (j + 1) * 24, Level.SOLID) && !Level.isBlocked(i * 24, (j + 2) * 24, Level.SOLID) && !Level.isBlocked(i * 24, j * 24, Level.SOLID)) || Level.isBlocked(i * 24, j * 24, Level.SOLID))) {
                    // Tiles in column zero are filled, while all other columns get only an
                    // outline.
                    if (i > 0) {
                        // Squares sit 8 pixels below their cell's top edge.
                        canvas.g.drawRect(Level.cellSize * i, Level.cellSize * j + 8, 24, 24);
                    }
                    else {
                        canvas.g.fillRect(Level.cellSize * i, Level.cellSize * j + 8, 24, 24);
                    }
                }
            }
        }
    }

    public static void clears(){
        // Resets the flag without calling the loader again.
        TileRenderer.lowGraphics = false;
    }

    static{
        Static.regClass(33);
        cinitclone();
    }
}
