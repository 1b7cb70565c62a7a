package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The outgoing requests: each builds its message (PROTOCOL.md, client to server) and hands it to
 * the session's send queue.
 */
public final class Service {

    private static Service instance;

    static {
        Static.regClass(412);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Service();
    }

    public static void clears() {
        instance = null;
    }

    public static Service getInstance() {
        return instance;
    }

    /**
     * Every request goes through the session's onData, and none is written to the socket here.
     */
    private static void send(Message message) {
        SocketClient.getInstance().onData(message);
    }

    public final void login(String name) {
        try {
            Message message = new Message(1);
            // writeUTF sends a two-byte length followed by the name in modified UTF-8.
            message.writer().writeUTF(name);
            send(message);
        } catch (IOException e) {
            // On an IOException the request is printed and dropped, and nothing is retried.
            e.printStackTrace();
        }
    }

    public final void changeZone(int zone) {
        try {
            Message message = new Message(3);
            // writeByte keeps only the low 8 bits, so zone 300 goes out as 44.
            message.writer().writeByte(zone);
            send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** stat: 0 hp, 1 mp, 2 damage, 3 defence */
    public final void addPotential(int stat, int amount) {
        try {
            Message message = new Message(4);
            DataOutputStream out = message.writer();
            out.writeByte(stat);
            // writeShort sends the low 16 bits, high byte first.
            out.writeShort(amount);
            send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void reportValue(int value) {
        try {
            Message message = new Message(6);
            // The value is sent as four bytes, high byte first.
            message.writer().writeInt(value);
            send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void combineItems(int templateId) {
        try {
            Message message = new Message(8);
            message.writer().writeShort(templateId);
            send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Asks to combine a set of seven of each chosen item (Item) into one. */
    public final void sendItems(java.util.Vector items) {
        // Each item produces its own message 8, so three items send three requests.
        for (int i = 0; i < items.size(); i++) {
            combineItems(((Item) items.elementAt(i)).template.id);
        }
    }

    public final void selectMenu(int menu, int option) {
        try {
            Message message = new Message(9);
            DataOutputStream out = message.writer();
            // menu is cut to 16 bits and option to 8.
            out.writeShort(menu);
            out.writeByte(option);
            send(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
