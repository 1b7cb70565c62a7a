package layout;

import static org.junit.Assert.assertEquals;

import app.GameScreen;
import app.Online;
import app.Service;

import org.junit.Test;

import stubs.StandIn;

/** Job 17, copy A: once the zone has changed on the same map, the reporter sends the stored zone each second. */
public class LayoutWorkerTest {

    @Test(timeout = 15000)
    public void reportsAfterTheZoneChanges() throws Exception {
        StandIn server = Online.login();
        LayoutWorker.isReady();
        Service.getInstance().changeZone(3);
        while (GameScreen.getInstance().zone != 3) {
            Online.frames(1);
        }
        LayoutWorker.running = true;
        new LayoutWorker().start();
        assertEquals("Giá trị: 0", Online.await("Giá trị"));
        assertEquals("Giá trị: 0 (trước: 0, +0)", Online.await("Giá trị"));
        LayoutWorker.running = false;
        server.stop();
    }
}
