package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The potential spending: batches the stand-in charges for, the server's refusal texts, short potential. */
public class AutoRunnerTest {

    @Test(timeout = 20000)
    public void batchOfTenIsSpentOnTheServer() throws Exception {
        Online.login();
        assertEquals(200000, Player.current().potential);
        assertEquals(1000, Player.current().hpStat);
        AutoRunner.startMode(0);
        // Waits up to 5 s for the HP to change.
        for (int i = 0; i < 500 && Player.current().hpStat == 1000; i++) {
            Thread.sleep(10);
        }
        // ten hp points at 1 + 1000 / 1000 potential each, 20 hp a point
        assertEquals(1200, Player.current().hpStat);
        // 10 points at 2 potential each: 200000 - 20. 10 × 20 HP on 1000 gives 1200.
        assertEquals(199980, Player.current().potential);
        AutoRunner.startMode(0);
        assertTrue(Online.seen("Xong"));
    }

    @Test
    public void refusalTextsStopItOthersDoNot() {
        AutoRunner.running = true;
        // This text leaves it running; the next two each stop it.
        AutoRunner.stopIfMatched("Chỉ số đã tăng");
        assertTrue(AutoRunner.running);
        AutoRunner.stopIfMatched("Bạn chỉ có 5 tiềm năng");
        assertFalse(AutoRunner.running);
        AutoRunner.running = true;
        AutoRunner.stopIfMatched("Vui lòng mở giới hạn sức mạnh");
        assertFalse(AutoRunner.running);
    }

    @Test
    public void shortPotentialStopsWithItsTextThenDone() {
        Player player = new Player(1000, "Tôi", 0, 0);
        player.potential = 100;
        player.hpStat = 1000;
        Player.setCurrent(player);
        // Emptied, so the texts asserted below are the first ones.
        InfoPanel.current.texts.removeAllElements();
        InfoPanel.current.types.removeAllElements();
        AutoRunner.mode = 0;
        AutoRunner.running = true;
        // run() on this thread, so it has finished before the asserts.
        new AutoRunner().run();
        assertFalse(AutoRunner.running);
        assertEquals("Không đủ tiềm năng", InfoPanel.current.texts.elementAt(0));
        assertEquals("Xong", InfoPanel.current.texts.elementAt(1));
    }
}
