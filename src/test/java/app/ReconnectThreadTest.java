package app;

import static org.junit.Assert.assertEquals;

import app.layout.NetStatus;
import app.layout.SocketConnection;
import app.main.Constants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** Job 4, copy A: when the connection drops on the game screen, the game connects again. */
public class ReconnectThreadTest {

    @Test(timeout = 20000)
    public void droppedConnectionIsMadeAgain() throws Exception {
        TestDevice.init();
        // a reconnect thread left by an earlier test ends within its one-second sleep
        ReconnectThread.running = false;
        Thread.sleep(1100);
        ServerSocket server = new ServerSocket(0);
        String own = "127.0.0.1:" + server.getLocalPort();
        System.setProperty("game.servers", own + "," + own + "," + own);
        SocketConnection.getInstance().disconnect();
        SocketConnection.getInstance().handler = HandlerFactory.create();
        Constants.game = new Game();
        Connection.connected = true;
        Game.prepare();
        Engine.start();

        Socket first = server.accept();
        DataInputStream in = new DataInputStream(first.getInputStream());
        assertEquals(-27, in.readByte());
        in.readShort();
        new DataOutputStream(first.getOutputStream()).write(new byte[] {-27, 0, 2, 1, 7});
        while (NetStatus.state != 1) {
            Thread.sleep(20);
        }
        ReconnectThread.running = true;
        new ReconnectThread().start();

        // the server side closes: the reader sees the drop and the thread connects again
        first.close();
        Socket second = server.accept();
        assertEquals(-27, new DataInputStream(second.getInputStream()).readByte());

        ReconnectThread.running = false;
        Thread.sleep(1200);
        SocketConnection.getInstance().disconnect();
        Connection.connected = false;
        second.close();
        server.close();
        System.clearProperty("game.servers");
    }
}
