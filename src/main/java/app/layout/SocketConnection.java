/*
 * Sends and receives framed messages over a socket connection, optionally XOR-ciphering every byte
 * with a shared key. Outgoing messages go through sendMessage into the Dispatcher queue, and each
 * one is written through doWrite and writeMessage. Incoming bytes are deciphered through the
 * static decrypt helper. The cipher keeps separate read and write positions in the key, so each
 * direction must process its bytes in strict order. connect starts a ConnectTask thread, and
 * closeConnection tears down the streams, the receiver and the cipher state and reports the status
 * through NetStatus.state.
 */
package app.layout;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.Dispatcher;

public final class SocketConnection
        implements MessageChannel {
    /**
     * Two shared sessions are created in cinitclone and set to null by clears, after which
     * getInstance and getSecondInstance return null.
     */
    private static SocketConnection instance;
    private static SocketConnection secondInstance;
    public static boolean enabled;
    private static int messageCount;
    /**
     * Position in key for the next outgoing byte; decryptIndex tracks incoming bytes
     * independently.
     */
    private byte encryptIndex;
    public Thread workerThread;
    public boolean connected;
    public DataInputStream input;
    public ConnectionHandler handler;
    public int receivedBytes;
    private final Dispatcher sender;
    boolean encrypted;
    public boolean connecting;
    private byte decryptIndex;
    long timestamp;
    private MessageReceiver receiver;
    public int sentBytes;
    private DataOutputStream output;
    public byte[] key;
    private Thread connectThread;
    public boolean updateStatus = true;
    /** The result a list screen attached to this session; LayoutRefresher drops it on a reset. */
    public Object attached;

    static {
        Static.regClass(37);
        cinitclone();
    }

    /**
     * Replaces both shared sessions with fresh ones that have no key and no open streams.
     */
    public static void cinitclone() {
        instance = new SocketConnection();
        secondInstance = new SocketConnection();
    }

    public SocketConnection() {
        sender = new Dispatcher(this);
        key = null;
    }

    // XORs one outgoing byte with the next key byte
    private byte encrypt(byte value) {
        // The position advances after each byte and wraps to the start of the key; with a 4-byte
        // key, index 3 moves to 4, and 4 % 4 gives 0.
        byte index = encryptIndex;
        encryptIndex = (byte) (index
                + 1);
        byte result = (byte) (key[index] & 0xff ^ value & 0xff);
        if (encryptIndex
                >= key.length) {
            encryptIndex %= key.length;
        }
        return result;
    }

    // XORs one incoming byte with the next key byte
    static byte decrypt(SocketConnection session,
            byte value) {
        // Uses the same XOR and wrap as encrypt but on decryptIndex, so received bytes must be
        // deciphered in exactly the order the peer enciphered them.
        byte index = session.decryptIndex;
        session.decryptIndex = (byte) (index
                + 1);
        byte result = (byte) (session.key[index] & 0xff ^ value & 0xff);
        if (session.decryptIndex
                >= session.key.length) {
            session.decryptIndex %= session.key.length;
        }
        return result;
    }

    public static SocketConnection getInstance() {
        return instance;
    }

    static MessageReceiver getReceiver(SocketConnection session) {
        return session.receiver;
    }

    static void setReceiver(SocketConnection session,
            MessageReceiver receiver) {
        session.receiver = receiver;
    }

    /**
     * Writes the message immediately on the caller's thread, unlike sendMessage, which only queues
     * it.
     */
    public static void doWrite(SocketConnection session,
            Message message) {
        session.writeMessage(message);
    }

    static void setOutput(SocketConnection session,
            DataOutputStream stream) {
        session.output = stream;
    }

    static Dispatcher getSender(SocketConnection session) {
        return session.sender;
    }

    public static SocketConnection getSecondInstance() {
        return secondInstance;
    }

    // Writes command byte, 2-byte length and payload; counts 5 bytes of overhead
    private void writeMessage(Message message) {
        int i = 0;
        // Locking keeps the frame bytes and their key positions from interleaving when two threads
        // write at once.
        synchronized (this) {
            byte[] bs = message.getData();
            try {
                if (encrypted) {
                    // The cipher consumes key bytes in frame order: command, length high byte,
                    // length low byte, then the payload.
                    byte b1 = encrypt(message.command);
                    output.writeByte(b1);
                } else {
                    output.writeByte(message.command);
                }
                if (bs != null) {
                    int length = bs.length;
                    if (encrypted) {
                        byte b1 = encrypt((byte) (length
                                >> 8));
                        output.writeByte(b1);
                        byte b2 = encrypt((byte) length);
                        output.writeByte(b2);
                    } else {
                        output.writeShort(length);
                    }
                    if (encrypted) {
                        // Enciphers the payload array in place, so the message's data is changed
                        // after sending when encryption is on.
                        for (; i < bs.length; i++) {
                            bs[i] = encrypt(bs[i]);
                        }
                    }
                    output.write(bs);
                    // For example, a 10-byte payload adds 15 to sentBytes.
                    sentBytes += bs.length
                            + 5;
                } else {
                    // A message with null data is still sent with a zero length, consuming two key
                    // bytes when encrypted.
                    if (encrypted) {
                        output.writeByte(encrypt((byte) 0));
                        output.writeByte(encrypt((byte) 0));
                    } else {
                        output.writeShort(0);
                    }
                    sentBytes += 5;
                }
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeConnection() {
        // Resetting the key and both positions means the next session's cipher starts from the
        // beginning of its key.
        key = null;
        decryptIndex = 0;
        encryptIndex = 0;
        try {
            connected = false;
            connecting = false;
            // The receiver is stopped before the streams close.
            if (receiver
                    != null) {
                receiver.stop();
                receiver = null;
            }
            if (output
                    != null) {
                // a failed close (e.g. the flush to a dropped peer) still lets the input close
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                output = null;
            }
            if (input
                    != null) {
                // If this close throws, the outer catch skips clearing workerThread and the
                // NetStatus update.
                input.close();
                input = null;
            }
            workerThread = null;
            if (updateStatus) {
                NetStatus.state = 0;
            }
            // Any exception during teardown is printed and not rethrown, so callers never see a
            // failure.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void doClose(SocketConnection session) {
        session.closeConnection();
    }

    public final void disconnect() {
        closeConnection();
    }

    @Override
    public final void sendMessage(Message message) {
        // The message is only queued here; the Dispatcher created in the constructor is what later
        // writes it.
        messageCount++;
        sender.enqueue(message);
    }

    public final void connect(String s,
            int i) {
        System.out.println(new StringBuffer("Connect to : ip = ").append(s).append("-- port = ").append(i).toString());
        // A call made while already connected or still connecting is ignored apart from the log
        // line.
        if (!connected
                && !connecting) {
            if (updateStatus) {
                NetStatus.state = -1;
            }
            // Each new connection starts unencrypted with no receiver; ConnectTask runs on its own
            // thread, so connect returns before the socket is open.
            encrypted = false;
            receiver = null;
            connectThread = new Thread(new ConnectTask(this,
                    s, i));
            connectThread.start();
        }
    }

    public final void clearQueue() {
        // Drops every queued message that the Dispatcher has not yet written.
        Dispatcher.getQueue(sender)
                .removeAllElements();
    }

    public static void clears() {
        instance = null;
        secondInstance = null;
        enabled = false;
        messageCount = 0;
    }
}
