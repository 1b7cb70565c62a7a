package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Online;
import app.Player;
import app.Service;

import org.junit.Test;

import stubs.StandIn;

/** Potential spending sends batches the potential allows, then stops when it is short. */
public class WorkerThreadTest {

    @Test(timeout = 15000)
    public void spendsThenStopsWhenPotentialIsShort() throws Exception {
        StandIn server = Online.login();
        Player p = Player.getInstance();
        // the stand-in starts at 200000 potential and 1000 HP; 9000 HP points at 2 each leave
        // 182000 for HP 181000: one batch of 1 (182 at the stand-in), then the 1000 + HP it
        // needs is more than is left
        Service.getInstance().addPotential(0, 9000);
        while (p.hpStat != 181000) {
            Online.frames(1);
        }
        WorkerThread.mode = 0;
        WorkerThread.running = true;
        new WorkerThread().start();
        // Awaited in turn: the shortage text first, then the end text.
        Online.await("Không đủ tiềm năng");
        Online.await("Xong");
        // One point adds 20 HP, so 181000 + 20. Its cost leaves 182000 - 182 = 181818.
        assertEquals(181020, p.hpStat);
        assertEquals(181818, p.potential);
        assertEquals(-1, WorkerThread.mode);
        server.stop();
    }

    @Test
    public void refusalTextsStopIt() {
        WorkerThread.running = true;
        // This text leaves it running; the next one stops it.
        WorkerThread.stopOnMessage("Chỉ số không hợp lệ");
        assertTrue(WorkerThread.running);
        WorkerThread.stopOnMessage("Bạn cần thêm 100 tiềm năng");
        assertFalse(WorkerThread.running);
    }
}
