package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 15: the potential spending stops on the server's refusal texts and when potential runs short. */
public class AutoRunnerTest {

    @Test
    public void refusalTextsStopItOthersDoNot() {
        AutoRunner.running = true;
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
        InfoPanel.current.texts.removeAllElements();
        InfoPanel.current.types.removeAllElements();
        AutoRunner.mode = 0;
        AutoRunner.running = true;
        new AutoRunner().run();
        assertFalse(AutoRunner.running);
        assertEquals("Không đủ tiềm năng", InfoPanel.current.texts.elementAt(0));
        assertEquals("Xong", InfoPanel.current.texts.elementAt(1));
    }
}
