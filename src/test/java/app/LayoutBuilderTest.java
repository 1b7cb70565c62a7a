package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.layout.SocketConnection;
import app.main.Constants;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** Job 4, copy A: a failed connect on the main screen walks the fallback servers. */
public class LayoutBuilderTest {

    private static int deadPort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    @Test(timeout = 20000)
    public void failedConnectOnTheMainScreenWalksTheFallbackServers() throws Exception {
        TestDevice.init();
        // a reconnect thread left by an earlier test ends within its one-second sleep
        ReconnectThread.running = false;
        Thread.sleep(1100);
        ServerSocket live = new ServerSocket(0);
        System.setProperty("game.servers", "127.0.0.1:" + deadPort() + ",127.0.0.1:" + deadPort()
                + ",127.0.0.1:" + live.getLocalPort());
        SocketConnection.getInstance().disconnect();
        SocketConnection.getInstance().handler = HandlerFactory.create();
        Constants.game = new Game();
        Connection.connected = false;
        Game.prepare();

        // slot 1 first, nothing listens; then fallback 0, nothing; then fallback 2, which answers
        Engine.start();
        Socket socket = live.accept();
        assertEquals(2, ServerList.index);
        assertTrue(ServerList.tried[0] && ServerList.tried[2]);
        assertEquals(ServerList.states[2], app.main.GameMidlet.currentState);

        SocketConnection.getInstance().disconnect();
        socket.close();
        live.close();
        System.clearProperty("game.servers");
    }
}
