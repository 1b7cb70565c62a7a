package app;

import app.layout.Message;
import app.layout.SocketConnection;
import app.layout.Static;

import java.io.DataOutputStream;

/**
 * The requests the game sends to the server (stubs/PROTOCOL.md, client to server), each one
 * message queued on the primary session.
 */
public final class Service {

    private static Service instance;

    static {
        Static.regClass(206);
        cinitclone();
    }

    /**
     * Made on first use, and clears() drops it so the next call makes a new one.
     */
    public static Service getInstance() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    /**
     * Every request goes through the primary session, the one SocketConnection.getInstance()
     * returns.
     */
    private void send(Message m) {
        SocketConnection.getInstance().sendMessage(m);
    }

    /** 1: log in under the given name. */
    public final void login(String name) {
        // The byte given to Message is the command id, and the payload follows in the order the
        // server reads it.
        Message m = new Message((byte) 1);
        try {
            // writeUTF sends a two-byte length, then modified UTF-8, so a name over 65535 encoded
            // bytes throws.
            m.writer().writeUTF(name);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 3: go to another zone of the current map. */
    public final void changeZone(int zone) {
        Message m = new Message((byte) 3);
        try {
            // writeByte keeps the low 8 bits, so a zone above 255 wraps.
            m.writer().writeByte(zone);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 4: spend potential on a stat (0 hp, 1 mp, 2 damage, 3 defence). */
    public final void addPotential(int stat, int amount) {
        Message m = new Message((byte) 4);
        try {
            DataOutputStream out = m.writer();
            out.writeByte(stat);
            // The amount goes as a signed short, so values outside -32768 to 32767 wrap.
            out.writeShort(amount);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 5: ask for the next page of a kind; param names what is paged (StatusThread: the map). */
    public final void sendNext(int kind, int param) {
        Message m = new Message((byte) 5);
        try {
            DataOutputStream out = m.writer();
            out.writeByte(kind);
            // param goes as four big-endian bytes.
            out.writeInt(param);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 6: report a value. */
    public final void reportValue(int value) {
        Message m = new Message((byte) 6);
        try {
            m.writer().writeInt(value);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 7: the two fields of the form. */
    public final void submit(String first, String second) {
        Message m = new Message((byte) 7);
        try {
            DataOutputStream out = m.writer();
            out.writeUTF(first);
            out.writeUTF(second);
            send(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
