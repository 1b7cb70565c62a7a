package app.layout;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The session's reader thread: takes the server's -27 key answer (plain bytes), turns on the XOR
 * coding, then decodes every message and hands it to the session's handler.
 */
public final class MessageReceiver implements Runnable {

    private final SocketConnection session;
    private boolean stopped;

    public MessageReceiver(SocketConnection session) {
        this.session = session;
    }

    /** Ends the thread without reporting a drop (the session is closing itself). */
    public final void stop() {
        stopped = true;
    }

    public final void run() {
        try {
            // Checked once per frame, so a stop takes effect after the read in progress returns.
            while (!stopped && session.connected) {
                Message message = readMessage();
                // The key answer is handled here and never reaches the handler.
                if (message.command == -27) {
                    takeKey(message);
                } else if (session.handler != null) {
                    session.handler.onMessage(message);
                }
            }
        } catch (Exception e) {
            // A stop() during a blocking read ends in an exception, which is not reported.
            if (!stopped) {
                System.out.println("Connection lost: " + e);
            }
        }
        // Only an end nobody asked for closes the session; after stop() the session is already
        // closing itself.
        if (!stopped) {
            SocketConnection.doClose(session);
        }
    }

    private void takeKey(Message message) throws IOException {
        DataInputStream in = message.reader();
        // The key arrives as a one-byte length, then that many bytes.
        int n = in.readByte();
        byte[] key = new byte[n];
        in.readFully(key);
        session.key = key;
        // Set after the key is stored, so the next frame is decoded with it.
        session.encrypted = true;
        SocketConnection.enabled = true;
        if (session.updateStatus) {
            NetStatus.state = 1;
        }
    }

    private Message readMessage() throws IOException {
        DataInputStream in = session.input;
        byte command = in.readByte();
        int length;
        if (session.encrypted) {
            // Every byte of the frame goes through decrypt in the order it arrives: command, both
            // length bytes, then the payload.
            command = SocketConnection.decrypt(session, command);
            int hi = SocketConnection.decrypt(session, in.readByte()) & 0xff;
            int lo = SocketConnection.decrypt(session, in.readByte()) & 0xff;
            // Big-endian length: hi 0x01 and lo 0x2C give 300.
            length = (hi << 8) | lo;
        } else {
            // Plain frames use the same two-byte big-endian length.
            length = in.readUnsignedShort();
        }
        byte[] data = new byte[length];
        in.readFully(data);
        if (session.encrypted) {
            for (int i = 0; i < length; i++) {
                data[i] = SocketConnection.decrypt(session, data[i]);
            }
        }
        // Adds the payload plus a fixed 5 per frame: a 300-byte payload counts 305.
        session.receivedBytes += length + 5;
        return new Message(command, data);
    }
}
