package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.NetStatus;

import org.junit.Test;

import stubs.StandIn;

/** When the server goes away the countdown runs, and the game is back once it returns. */
public class ReconnectThreadTest {

    /**
     * The 60 s timeout covers the countdown of about 25 s plus the login.
     */
    @Test(timeout = 60000)
    public void droppedConnectionCountsDownAndReconnects() throws Exception {
        StandIn server = Online.login();
        server.stop();
        // the drop is seen, the connect made at once fails, and the countdown runs
        while (NetStatus.state != 2 || GameScreen.getInstance().status == null) {
            Thread.sleep(50);
        }
        assertTrue(GameScreen.getInstance().status.startsWith("Kết nối lại sau: 2"));
        server.start();
        // at 0 it connects again and logs in (25 s)
        assertEquals("Chào mừng Khách đến Làng Lá Xanh, khu 0", Online.await("Chào mừng"));
        // State 1 again once the login has arrived.
        assertEquals(1, NetStatus.state);
        server.stop();
    }
}
