package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Char;
import app.GameScreen;
import app.Wire;

import java.util.Vector;

import org.junit.Test;

/** Job 14, copy A: a watched character in the zone makes zone avoidance ask for another zone. */
public class PageSwitcherTest {

    @Test(timeout = 10000)
    public void avoidedCharacterChangesZone() throws Exception {
        Wire wire = new Wire();
        GameScreen screen = GameScreen.getInstance();
        screen.setMap(1, "Làng", 0, 10, 1, 1, new byte[1]);
        Vector chars = new Vector();
        chars.addElement(new Char(7, "Kẻ thù", 10, 10, false));
        screen.setChars(chars);
        CharFilter.names.addElement("Kẻ thù");
        PageSwitcher.running = true;
        new PageSwitcher().start();
        // zone 0 has no zone below it: it asks for zone 5
        assertEquals(5, wire.next(3).readByte());
        PageSwitcher.running = false;
        CharFilter.names.removeAllElements();
        assertTrue(Wire.infoShows("Chuyển sang khu 5 để tránh Kẻ thù"));
        wire.close();
    }
}
