package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.AppContext;

import org.junit.Test;

/** The low-graphics tile grid and a background layer's mirrored copy. */
public class MapDrawingTest {

    @Test
    public void gridOutlinesTilesAndFillsColumnZero() throws Exception {
        GameMap.tilesW = 3;
        GameMap.tilesH = 2;
        GameMap.tiles = new byte[] {1, 0, 1, 0, 0, 0};
        // Level.update with a 72 by 48 view over the 3 by 2 grid gives 24-pixel cells, one cell
        // per tile.
        Level.update(0, 0, 72, 48);
        Emu.Recorder graphics = new Emu.Recorder();
        TileRenderer.paintGrid(new GameGraphics(graphics));
        Vector calls = graphics.calls;
        // Only row 0's two nonzero tiles are drawn, both 8 pixels down: column 0 filled, column 2
        // outlined.
        assertEquals(2, calls.size());
        assertEquals("fillRect 0 8 24 24", calls.elementAt(0));
        assertEquals("drawRect 48 8 24 24", calls.elementAt(1));
    }

    @Test
    public void layerIsMirroredAboutTheAxis() throws Exception {
        Emu.init();
        AppContext.screenWidth = 240;
        AppContext.screenHeight = 320;
        GameScreen.cameraX = 0;
        GameScreen.cameraY = 0;
        GameState.paused = false;
        SpriteLayer.images.put("140", Image.createImage(40, 20));
        SpriteLayer layer = new SpriteLayer();
        layer.imageId = 140;
        layer.x = 100;
        layer.y = 50;
        layer.kind = 5;
        // The copy's x is mirrorX - x - width: 300 - 100 - 40 = 160, drawn with transform 2.
        Scene.mirrorX = 300;
        Emu.Recorder graphics = new Emu.Recorder();
        layer.draw(new GameGraphics(graphics));
        assertEquals(2, graphics.calls.size());
        assertEquals("drawRegion 100 50 40 20 0", graphics.calls.elementAt(0));
        assertEquals("drawRegion 160 50 40 20 2", graphics.calls.elementAt(1));
        // mirrorX is static; it is reset so later tests draw no copy.
        Scene.mirrorX = 0;
    }
}
