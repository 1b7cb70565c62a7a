package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Online;
import app.Player;

import org.junit.Test;

import stubs.StandIn;

/** The session's key exchange with the stand-in, then the coded login and its answers. */
public class SocketConnectionTest {

    @Test(timeout = 15000)
    public void keyExchangeThenCodedLoginIsAnswered() throws Exception {
        // Made before join, so the session connects to the host and port properties it sets.
        StandIn server = new StandIn();
        Online.join();
        // the stand-in ignores requests sent before the key; the login's answers arrive coded
        assertEquals("Chào mừng Khách đến Làng Lá Xanh, khu 0", Online.await("Chào mừng"));
        SocketConnection session = SocketConnection.getInstance();
        assertEquals(1, NetStatus.state);
        // The key only has to be 8 to 16 bytes long, not one fixed size.
        assertTrue(session.encrypted && session.key.length >= 8 && session.key.length <= 16);
        assertEquals("Khách", Player.getInstance().name);
        assertTrue(Player.getInstance().id >= 1000);
        server.stop();
    }
}
