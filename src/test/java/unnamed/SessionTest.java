package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.StandIn;

/** The session against the stand-in: key exchange, login, a request answered. */
public class SessionTest {

    @Test(timeout = 20000)
    public void keyExchangeLoginAndARequestAnswered() throws Exception {
        // Shares the one login per JVM with the other online tests.
        Online.login();
        SocketClient client = SocketClient.getInstance();
        assertEquals(1, NetState.status);
        assertTrue(client.keyBytes.length >= 8 && client.keyBytes.length <= 16);
        assertEquals("nguoichoi", Player.current().name);
        assertTrue(Online.seen("Chào mừng nguoichoi đến Làng Lá Xanh, khu 0"));
        Service.getInstance().reportValue(42);
        assertTrue(Online.seen("Giá trị: 42"));
        // The second report carries the previous value and the difference: 50 - 42 = +8.
        Service.getInstance().reportValue(50);
        assertTrue(Online.seen("Giá trị: 50 (trước: 42, +8)"));
    }

    @Test(timeout = 10000)
    public void failedConnectShowsItOnTheInfoLine() throws Exception {
        Emu.init();
        GameState.getInstance().data = DataProvider.create();
        // freePort gives a port nothing listens on, so the connect fails.
        new SocketClient().connect("127.0.0.1", StandIn.freePort());
        // the status is set first, the text after it
        assertTrue(Online.seen("Không thể kết nối tới máy chủ"));
    }
}
