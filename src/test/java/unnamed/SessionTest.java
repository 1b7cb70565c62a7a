package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 3, copy U: the session's key exchange, then XOR-coded framed messages both ways. */
public class SessionTest {

    @BeforeClass
    public static void device() throws Exception {
        Emu.init();
    }

    private static byte[] frame(int command, byte[] payload, byte[] key, int[] index) {
        byte[] plain = new byte[payload.length + 3];
        plain[0] = (byte) command;
        plain[1] = (byte) (payload.length >> 8);
        plain[2] = (byte) payload.length;
        System.arraycopy(payload, 0, plain, 3, payload.length);
        for (int i = 0; key != null && i < plain.length; i++) {
            plain[i] ^= key[index[0]];
            index[0] = (index[0] + 1) % key.length;
        }
        return plain;
    }

    private static int readCoded(DataInputStream in, byte[] key, int[] index) throws Exception {
        int b = in.readByte() ^ key[index[0]];
        index[0] = (index[0] + 1) % key.length;
        return (byte) b;
    }

    @Test(timeout = 10000)
    public void keyExchangeThenCodedMessagesBothWays() throws Exception {
        ServerSocket server = new ServerSocket(0);
        GameState.getInstance().data = DataProvider.create();
        SocketClient client = new SocketClient();
        client.connect("127.0.0.1", server.getLocalPort());
        Socket socket = server.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());

        // the client asks for the key in plain bytes: -27 with an empty payload
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readShort());
        byte[] key = {5, -17, 42};
        out.write(frame(-27, new byte[] {3, 5, -17, 42}, null, null));

        // a coded info text from the server reaches the handler and the info line
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream p = new DataOutputStream(payload);
        p.writeUTF("Xin chào");
        p.writeByte(0);
        out.write(frame(23, payload.toByteArray(), key, new int[1]));
        out.flush();

        // a request queued by the client goes out coded once the key is in
        client.onData(new Message(3));
        int[] index = {0};
        assertEquals(3, readCoded(in, key, index));
        assertEquals(0, readCoded(in, key, index));
        assertEquals(0, readCoded(in, key, index));
        for (int i = 0; i < 100 && !GameScreen.info.texts.contains("Xin chào"); i++) {
            Thread.sleep(20);
        }
        assertTrue(GameScreen.info.texts.contains("Xin chào"));
        client.stop();
        socket.close();
        server.close();
    }

    @Test(timeout = 10000)
    public void failedConnectShowsItOnTheInfoLine() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        GameState.getInstance().data = DataProvider.create();
        new SocketClient().connect("127.0.0.1", port);
        while (NetState.status != 2) {
            Thread.sleep(20);
        }
        assertTrue(GameScreen.info.texts.contains("Không thể kết nối tới máy chủ"));
    }
}
