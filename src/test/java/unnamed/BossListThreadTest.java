package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 13: the server's boss texts fill a list of five, the oldest leaving first. */
public class BossListThreadTest {

    @Test
    public void bossTextsFillAListOfFive() {
        BossListThread.cinitclone();
        BossListThread.handleBossMessage("Người chơi A vừa đăng nhập");
        for (int i = 0; i < 6; i++) {
            BossListThread.handleBossMessage("Boss Kuku" + i + " vừa xuất hiện tại Làng Aru");
        }
        assertFalse(BossListThread.isSighted("Kuku0"));
        for (int i = 1; i < 6; i++) {
            assertTrue(BossListThread.isSighted("Kuku" + i));
        }
        GameCharacter boss = new GameCharacter(3, "Kuku5", 0, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        assertTrue(BossEntry.isBossCharacter(boss) && BossEntry.isBossName(boss.name));
    }
}
