package app.layout;

import static org.junit.Assert.assertEquals;

import app.Char;
import app.GameScreen;
import app.Online;
import app.Service;

import org.junit.Test;

import stubs.StandIn;

/** An avoided character in the zone moves the player to the zone below, or from zone 0 to zone 5. */
public class PageSwitcherTest {

    /**
     * Asks for the zone, then waits frame by frame until the screen is in it and shows a
     * character. The test timeout is the only bound on this wait.
     */
    private static String zoneCharacter(GameScreen screen, int zone) throws Exception {
        Service.getInstance().changeZone(zone);
        while (screen.zone != zone || screen.chars.size() == 0) {
            Online.frames(1);
        }
        return ((Char) screen.chars.elementAt(0)).name;
    }

    @Test(timeout = 15000)
    public void avoidedCharacterChangesZone() throws Exception {
        StandIn server = Online.login();
        GameScreen screen = GameScreen.getInstance();
        String inZero = zoneCharacter(screen, 0);
        String inOne = zoneCharacter(screen, 1);
        // as the game screen's menu does when a character is picked
        CharFilter.names.addElement(inZero);
        CharFilter.names.addElement(inOne);
        PageSwitcher.running = true;
        new PageSwitcher().start();
        assertEquals("Chuyển sang khu 0 để tránh " + inOne, Online.await("Chuyển sang khu"));
        while (screen.zone != 0) {
            Online.frames(1);
        }
        assertEquals("Chuyển sang khu 5 để tránh " + inZero, Online.await("Chuyển sang khu"));
        while (screen.zone != 5) {
            Online.frames(1);
        }
        PageSwitcher.running = false;
        server.stop();
    }
}
