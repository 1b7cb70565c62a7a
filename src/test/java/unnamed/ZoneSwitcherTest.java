package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 14: an avoided character in the zone makes it ask for zone - 1, at most once a second. */
public class ZoneSwitcherTest {

    @Test
    public void bossInTheZoneAsksForTheZoneBelowOnceASecond() throws Exception {
        Player player = new Player(1000, "Tôi", 0, 0);
        Player.setCurrent(player);
        GameCharacter boss = new GameCharacter(3, "Kuku", 10, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        GameScreen.characters.removeAllElements();
        GameScreen.characters.addElement(player);
        GameScreen.characters.addElement(boss);
        GameMap.zoneID = 3;
        InfoPanel.current.texts.removeAllElements();
        InfoPanel.current.types.removeAllElements();
        ZoneSwitcher.clears();
        ZoneSwitcher.toggle();
        Thread.sleep(400);
        ZoneSwitcher.toggle();
        Thread.sleep(200);
        assertEquals(1, InfoPanel.current.texts.indexOf("Chuyển sang khu 2 để tránh Kuku") + 1
                + InfoPanel.current.texts.lastIndexOf("Chuyển sang khu 2 để tránh Kuku")
                - InfoPanel.current.texts.indexOf("Chuyển sang khu 2 để tránh Kuku"));
    }
}
