package app;

import static org.junit.Assert.assertEquals;

import app.layout.SocketConnection;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/** Test support: a local socket the primary session connects to, keyed with 0, reading its requests. */
public final class Wire {

    private final ServerSocket server;
    private final Socket socket;
    private final DataInputStream in;

    public Wire() throws Exception {
        TestDevice.init();
        server = new ServerSocket(0);
        SocketConnection session = SocketConnection.getInstance();
        session.handler = HandlerFactory.create();
        session.connect("127.0.0.1", server.getLocalPort());
        socket = server.accept();
        in = new DataInputStream(socket.getInputStream());
        in.readByte();
        in.readShort();
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.write(new byte[] {-27, 0, 2, 1, 0});
        out.flush();
    }

    public DataInputStream next(int command) throws Exception {
        assertEquals(command, in.readByte());
        byte[] payload = new byte[in.readShort()];
        in.readFully(payload);
        return new DataInputStream(new ByteArrayInputStream(payload));
    }

    public static boolean infoShows(String text) {
        for (int i = 0; i < GameScreen.info.history.size(); i++)
            if (((LayoutItem) GameScreen.info.history.elementAt(i)).text.equals(text)) return true;
        return false;
    }

    public void close() throws Exception {
        SocketConnection.getInstance().disconnect();
        socket.close();
        server.close();
    }
}
