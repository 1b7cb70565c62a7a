package unnamed;

import java.io.DataInputStream;

/**
 * The session's reader thread. The first message is the server's key (-27: byte n, n key bytes),
 * read in plain bytes; it turns on the XOR coding of both directions. Every later byte is decoded
 * with the key and each message is handed to the incoming-message handler. When the stream ends
 * the session is closed and the handler told.
 */
final class ClientHandler implements Runnable {

    private final SocketClient client;
    private boolean stopped;

    ClientHandler(SocketClient client) {
        this.client = client;
    }

    /** Stops reading; the session closes the stream itself. */
    public final void close() {
        stopped = true;
    }

    private byte readByte(DataInputStream in) throws java.io.IOException {
        byte b = in.readByte();
        // Before the key arrives, keyBytes is null and bytes pass through unchanged.
        if (client.keyBytes != null) {
            b = SocketClient.decodeByte(client, b);
        }
        return b;
    }

    @Override
    public final void run() {
        try {
            DataInputStream in = client.input;
            while (!stopped) {
                byte command = readByte(in);
                // The header is one command byte, then a two-byte big-endian length; e.g. 0x01
                // 0x2c gives 300 data bytes.
                int length = ((readByte(in) & 0xff) << 8) | (readByte(in) & 0xff);
                byte[] data = new byte[length];
                in.readFully(data);
                // The key message itself arrives uncoded because keyBytes is still null when it is
                // read.
                if (client.keyBytes != null) {
                    for (int i = 0; i < length; i++) {
                        data[i] = SocketClient.decodeByte(client, data[i]);
                    }
                }
                // Any complete message counts as activity, the key message included.
                client.lastActivity = System.currentTimeMillis();
                if (command == -27) {
                    // Layout: data[0] is the key length n, and data[1] to data[n] are the key
                    // bytes.
                    byte[] key = new byte[data[0]];
                    System.arraycopy(data, 1, key, 0, key.length);
                    client.keyBytes = key;
                    client.encrypting = true;
                    // Status 1 is set only for an initialized session.
                    if (client.initialized) {
                        NetState.status = 1;
                    }
                } else {
                    GameState.getInstance().data.onMessage(new Message(command, data));
                }
            }
        } catch (Exception e) {
            // A failure after close() is ignored. Otherwise the session is closed and the handler
            // told of the disconnect.
            if (!stopped) {
                SocketClient.stopClient(client);
                GameState.getInstance().data.onDisconnected();
            }
        }
    }
}
