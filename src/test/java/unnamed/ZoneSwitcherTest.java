package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** An avoided character in the zone makes it ask the stand-in for zone - 1, which moves the player away from it. */
public class ZoneSwitcherTest {

    @Test(timeout = 20000)
    public void bossInTheZoneMovesThePlayerToTheZoneBelow() throws Exception {
        Online.login();
        Service.getInstance().changeZone(3);
        Online.waitForZone(3);
        // Added locally so zone 3 holds a boss to avoid.
        GameCharacter boss = new GameCharacter(3, "Kuku", 10, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        GameScreen.characters.addElement(boss);
        ZoneSwitcher.clears();
        ZoneSwitcher.toggle();
        assertTrue(Online.seen("Chuyển sang khu 2 để tránh Kuku"));
        Online.waitForZone(2);
        // the server's zone 2 has no Kuku: the player stays there
        Thread.sleep(1200);
        ZoneSwitcher.toggle();
        assertEquals(2, GameMap.zoneID);
        // The zone change replaced the character list, so the locally added boss is gone.
        assertEquals(-1, GameScreen.characters.indexOf(boss));
    }
}
