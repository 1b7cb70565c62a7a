package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The server's boss texts fill a list of five; the search changes zones on the stand-in until a boss is there. */
public class BossListThreadTest {

    @Test(timeout = 20000)
    public void searchChangesZoneUntilASightedBossIsInIt() throws Exception {
        Online.login();
        // cinitclone() first, so no earlier sighting counts.
        BossListThread.cinitclone();
        BossListThread.handleBossMessage("Boss Hắc Long vừa xuất hiện tại Làng Lá Xanh");
        // Emptied, so the wait below ends only on the map message.
        GameMap.currentName = "";
        BossListThread.toggle();
        // no boss in zone 0: it asks for a random zone, and the stand-in's map message arrives
        for (int i = 0; i < 500 && GameMap.currentName.length() == 0; i++) {
            Thread.sleep(10);
        }
        assertEquals("Làng Lá Xanh", GameMap.currentName);
        Thread.sleep(200);
        // Named as sighted and of KIND_BOSS: the character whose arrival ends the search.
        GameCharacter boss = new GameCharacter(9, "Hắc Long", 0, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        GameScreen.characters.addElement(boss);
        assertTrue(Online.seen("Đã tìm thấy boss"));
        assertFalse(BossListThread.running);
    }

    @Test
    public void bossTextsFillAListOfFive() {
        BossListThread.cinitclone();
        BossListThread.handleBossMessage("Người chơi A vừa đăng nhập");
        // Six sightings go into a list of five, so the oldest, Kuku0, is dropped.
        for (int i = 0; i < 6; i++) {
            BossListThread.handleBossMessage("Boss Kuku" + i + " vừa xuất hiện tại Làng Aru");
        }
        assertFalse(BossListThread.isSighted("Kuku0"));
        for (int i = 1; i < 6; i++) {
            assertTrue(BossListThread.isSighted("Kuku" + i));
        }
        GameCharacter boss = new GameCharacter(3, "Kuku5", 0, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        // Both checks must hold: the kind marks it as a boss, and the name must be a sighted one.
        assertTrue(BossEntry.isBossCharacter(boss) && BossEntry.isBossName(boss.name));
        // the other two phrasings
        BossListThread.handleBossMessage("Boss Mabu appear at Đảo Kame");
        BossListThread.handleBossMessage("Boss Cell muncul di Làng Aru");
        assertTrue(BossListThread.isSighted("Mabu") && BossListThread.isSighted("Cell"));
    }
}
