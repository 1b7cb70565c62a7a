package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class LevelTest {

    @After
    public void tearDown() {
        Level.setMap(0, 0, null);
    }

    @Test
    public void solidTilesBlockAndTheViewCoversTheCameraWithinTheMap() {
        // 4 x 2 tiles, one solid tile at column 2 of row 1
        byte[] tiles = new byte[8];
        tiles[6] = 1;
        Level.setMap(4, 2, tiles);
        assertTrue(Level.isBlocked(2 * 24 + 5, 24 + 5, Level.SOLID));
        assertFalse(Level.isBlocked(5, 5, Level.SOLID));
        // outside the map nothing blocks
        assertFalse(Level.isBlocked(200, 30, Level.SOLID));
        Level.setView(30, 0, 48, 24);
        assertEquals(1, Level.startX);
        assertEquals(4, Level.endX);
        assertEquals(2, Level.endY);
    }
}
