package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Player;
import app.Wire;

import java.io.DataInputStream;

import org.junit.Test;

/** Job 15, copy A: potential spending sends batches by mode and stops on short potential or refusals. */
public class WorkerThreadTest {

    @Test(timeout = 10000)
    public void spendsThenStopsWhenPotentialIsShort() throws Exception {
        Wire wire = new Wire();
        Player p = Player.getInstance();
        p.hpStat = 5000;
        // 10 steps of HP cost 60900: 50000 buys batches of 1
        p.potential = 50000;
        WorkerThread.mode = 0;
        WorkerThread.running = true;
        WorkerThread worker = new WorkerThread();
        worker.start();
        DataInputStream sent = wire.next(4);
        assertEquals(0, sent.readByte());
        assertEquals(1, sent.readShort());
        p.potential = 10;
        worker.join();
        assertTrue(Wire.infoShows("Không đủ tiềm năng"));
        assertTrue(Wire.infoShows("Xong"));
        assertEquals(-1, WorkerThread.mode);
        wire.close();
    }

    @Test
    public void refusalTextsStopIt() {
        WorkerThread.running = true;
        WorkerThread.stopOnMessage("Chỉ số không hợp lệ");
        assertTrue(WorkerThread.running);
        WorkerThread.stopOnMessage("Bạn cần thêm 100 tiềm năng");
        assertFalse(WorkerThread.running);
    }
}
