package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.GameGraphics;
import app.TestDevice;
import app.WorldView;
import app.main.Constants;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** With the "LowGraphic" setting the map's solid tiles are drawn as a grid. */
public class TileRendererTest {

    static {
        // as the MIDlet is started with -DLowGraphic=true
        System.setProperty("LowGraphic", "true");
    }

    /**
     * Reads one pixel and masks off alpha, so the result compares as 0xRRGGBB.
     */
    private static int at(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    @Test
    public void solidTilesAreOutlinedAndTheLeftColumnFilled() throws Exception {
        TestDevice.init();
        Constants.screenWidth = 240;
        Constants.screenHeight = 160;
        // 4 x 2 tiles: column 0 of row 0 and column 2 of row 1 solid
        byte[] tiles = new byte[8];
        // Row-major and 4 wide: index 0 is row 0, column 0, and index 6 is row 1 * 4 + column 2.
        tiles[0] = 1;
        tiles[6] = 1;
        WorldView.setMap(4, 2, tiles, 0, 1);
        assertTrue(TileRenderer.lowGraphics);
        Image image = Image.createImage(240, 160);
        WorldView.paintMap(new GameGraphics(image.getGraphics()));
        // rows are drawn 8 down
        assertEquals(0x000066, at(image, 48, 32));
        assertEquals(0xffffff, at(image, 60, 44));
        assertEquals(0x000066, at(image, 12, 20));
        assertEquals(0xffffff, at(image, 84, 44));
    }
}
