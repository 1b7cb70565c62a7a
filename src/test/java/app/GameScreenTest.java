package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.main.Constants;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import stubs.StandIn;

/** The map, zone and characters the stand-in sends are on the game screen and drawn. */
public class GameScreenTest {

    @Test(timeout = 15000)
    public void worldFromTheServerIsOnTheGameScreen() throws Exception {
        StandIn server = Online.login();
        GameScreen screen = GameScreen.getInstance();
        assertEquals("Làng Lá Xanh", screen.mapName);
        assertEquals(7, screen.zoneCount);
        assertEquals(0, screen.zone);

        // the stand-in puts its k-th character in zone k of the first map
        Service.getInstance().changeZone(2);
        // This loop is bounded only by the 15 s timeout. The zone change and its characters arrive
        // on separate messages, so both are awaited.
        while (screen.zone != 2 || screen.chars.size() == 0) {
            Online.frames(1);
        }
        Char c = (Char) screen.chars.elementAt(0);
        assertEquals("Thợ Rèn Tí Hon", c.name);

        // drawn: the character's green figure (the player, drawn over it, walks off first)
        Player.getInstance().x = c.x + 100;
        Constants.screenWidth = 480;
        Constants.screenHeight = 240;
        Image image = Image.createImage(480, 240);
        screen.paint(new GameGraphics(image.getGraphics()));
        // The sample is a 12 by 20 area centred on c.x and ending at the character's feet, c.y.
        int[] rgb = new int[12 * 20];
        image.getRGB(rgb, 0, 12, c.x - 6, c.y - 20, 12, 20);
        boolean green = false;
        for (int i = 0; i < rgb.length; i++) {
            // The mask drops the alpha byte so that only the colour is compared.
            green |= (rgb[i] & 0xffffff) == 0x20a020;
        }
        assertTrue(green);
        server.stop();
    }
}
