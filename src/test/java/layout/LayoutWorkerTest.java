package layout;

import static org.junit.Assert.assertEquals;

import app.GameScreen;
import app.Wire;

import org.junit.Test;

/** Job 17, copy A: the reporter sends the stored zone once the zone has changed on the same map. */
public class LayoutWorkerTest {

    @Test(timeout = 10000)
    public void reportsAfterTheZoneChanges() throws Exception {
        Wire wire = new Wire();
        GameScreen screen = GameScreen.getInstance();
        screen.setMap(4, "Đồi", 2, 10, 1, 1, new byte[1]);
        LayoutWorker.isReady();
        screen.setMap(4, "Đồi", 3, 10, 1, 1, new byte[1]);
        LayoutWorker.running = true;
        new LayoutWorker().start();
        assertEquals(2, wire.next(6).readInt());
        LayoutWorker.running = false;
        wire.close();
    }
}
