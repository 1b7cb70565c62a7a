package app.layout;

import static org.junit.Assert.assertEquals;

import app.Char;
import app.GameScreen;
import app.Online;
import app.Service;

import org.junit.Test;

import stubs.StandIn;

/** Job 14, copy A: an avoided character in the zone makes zone avoidance move to the zone below. */
public class PageSwitcherTest {

    @Test(timeout = 15000)
    public void avoidedCharacterChangesZone() throws Exception {
        StandIn server = Online.login();
        GameScreen screen = GameScreen.getInstance();
        Service.getInstance().changeZone(1);
        while (screen.zone != 1 || screen.chars.size() == 0) {
            Online.frames(1);
        }
        String name = ((Char) screen.chars.elementAt(0)).name;
        // as the game screen's menu does when a character is picked
        CharFilter.names.addElement(name);
        PageSwitcher.running = true;
        new PageSwitcher().start();
        assertEquals("Chuyển sang khu 0 để tránh " + name, Online.await("Chuyển sang khu"));
        while (screen.zone != 0) {
            Online.frames(1);
        }
        PageSwitcher.running = false;
        server.stop();
    }
}
