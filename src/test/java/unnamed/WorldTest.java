package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.AppContext;

/** The player, the zone's characters, the zone and the map name from the stand-in, drawn by the game screen. */
public class WorldTest {

    @Test(timeout = 20000)
    public void zoneFromTheServerIsDrawn() throws Exception {
        Online.login();
        // Zone 1, not the login's zone 0, so the title and characters drawn come from the change.
        Service.getInstance().changeZone(1);
        Online.waitForZone(1);
        assertEquals("Làng Lá Xanh", GameMap.currentName);
        assertEquals(7, GameMap.zoneCount);
        AppContext.screenWidth = 480;
        AppContext.screenHeight = 240;
        Emu.Recorder graphics = new Emu.Recorder();
        GameScreen.getInstance().paint(new GameGraphics(graphics));
        // All recorded calls as one string; each check looks for a drawString followed by a space.
        String drawn = graphics.calls.toString();
        assertTrue(drawn.indexOf("drawString Làng Lá Xanh - khu 1 ") != -1);
        assertTrue(drawn.indexOf("drawString nguoichoi ") != -1);
        // the stand-in keeps one of its characters in each zone of its first map: zone 1 holds the second
        assertTrue(drawn.indexOf("drawString Cô Bán Hàng ") != -1);
    }
}
