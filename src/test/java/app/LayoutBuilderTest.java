package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.StandIn;

/** A failed connect on the main screen walks the fallback servers to the stand-in, and logs in once. */
public class LayoutBuilderTest {

    @Test(timeout = 20000)
    public void failedConnectOnTheMainScreenWalksTheFallbackServers() throws Exception {
        StandIn server = new StandIn();
        // slot 1 (tried first) and slot 0: nothing listens; slot 2: the stand-in
        System.setProperty("game.servers", "127.0.0.1:" + StandIn.freePort() + ",127.0.0.1:"
                + StandIn.freePort() + ",127.0.0.1:" + server.port);
        Online.join();
        Online.await("Chào mừng");
        assertEquals(2, ServerList.index);
        assertTrue(ServerList.tried[0] && ServerList.tried[2]);
        assertEquals("127.0.0.1:" + server.port, app.main.GameMidlet.currentServer);
        // one connect, one login: the waiters of the failed connects do not log in too
        Online.frames(75);
        // Id 1000 is given to the first login only.
        assertEquals(1000, Player.getInstance().id);
        server.stop();
    }
}
