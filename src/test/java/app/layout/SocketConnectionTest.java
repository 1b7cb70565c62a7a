package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Game;
import app.TestDevice;
import app.GameScreen;
import app.HandlerFactory;
import app.LayoutItem;
import app.main.Constants;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** Job 3, copy A: the session's key exchange, then XOR-coded framed messages both ways. */
public class SocketConnectionTest {

    private static byte[] frame(int command, byte[] payload, byte[] key, int[] index) {
        byte[] bytes = new byte[payload.length + 3];
        bytes[0] = (byte) command;
        bytes[1] = (byte) (payload.length >> 8);
        bytes[2] = (byte) payload.length;
        System.arraycopy(payload, 0, bytes, 3, payload.length);
        for (int i = 0; key != null && i < bytes.length; i++) {
            bytes[i] ^= key[index[0]];
            index[0] = (index[0] + 1) % key.length;
        }
        return bytes;
    }

    private static int readCoded(DataInputStream in, byte[] key, int[] index) throws Exception {
        int b = in.readByte() ^ key[index[0]];
        index[0] = (index[0] + 1) % key.length;
        return (byte) b;
    }

    @Test(timeout = 10000)
    public void keyExchangeThenCodedMessagesBothWays() throws Exception {
        TestDevice.init();
        ServerSocket server = new ServerSocket(0);
        Constants.game = new Game();
        SocketConnection session = new SocketConnection();
        session.handler = HandlerFactory.create();
        session.connect("127.0.0.1", server.getLocalPort());
        Socket socket = server.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());

        // the client asks for the key in plain bytes: -27 with an empty payload
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readShort());
        byte[] key = {5, -17, 42};
        out.write(frame(-27, new byte[] {3, 5, -17, 42}, null, null));

        // a coded info text from the server reaches the handler and, between frames, the info line
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream p = new DataOutputStream(payload);
        p.writeUTF("Xin chào");
        p.writeByte(0);
        out.write(frame(23, payload.toByteArray(), key, new int[1]));
        out.flush();

        // a request queued before the key is in goes out coded once it is
        Message zone = new Message((byte) 3);
        zone.writer().writeByte(2);
        session.sendMessage(zone);
        int[] index = {0};
        assertEquals(3, readCoded(in, key, index));
        assertEquals(0, readCoded(in, key, index));
        assertEquals(1, readCoded(in, key, index));
        assertEquals(2, readCoded(in, key, index));
        assertEquals(1, NetStatus.state);

        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            Constants.game.tick();
            for (int k = 0; k < GameScreen.info.history.size(); k++) {
                shown |= "Xin chào".equals(((LayoutItem) GameScreen.info.history.elementAt(k)).text);
            }
            Thread.sleep(20);
        }
        assertTrue(shown);
        session.disconnect();
        socket.close();
        server.close();
    }

    @Test(timeout = 10000)
    public void connectWhereNothingListensReportsTheFailure() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        final boolean[] failed = new boolean[1];
        SocketConnection session = new SocketConnection();
        session.handler = new ConnectionHandler() {
            public void onMessage(Message message) {
            }

            public void onConnectionFail(boolean secondary) {
                failed[0] = true;
            }

            public void handle(Message message) {
            }
        };
        session.connect("127.0.0.1", port);
        for (int i = 0; i < 200 && !failed[0]; i++) {
            Thread.sleep(20);
        }
        assertTrue(failed[0]);
        assertEquals(2, NetStatus.state);
        assertTrue(!session.connected && !session.connecting);
    }
}
