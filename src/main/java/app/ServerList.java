package app;

import app.layout.Static;
import app.main.GameMidlet;

/**
 * The servers to connect to: slot 1 is the MIDlet's own server, tried first, slots 0 and 2 the
 * fallbacks a failed connect on the main screen walks (LayoutBuilder). The settings game.host and
 * game.port replace the MIDlet's server; game.servers ("host:port,host:port,host:port") gives the
 * three slots.
 */
public final class ServerList {

    public static String[] servers;
    public static String[] hosts;
    public static int[] ports;
    public static boolean[] tried;
    public static int index;
    public static boolean selecting;
    public static int failCount;

    static {
        Static.regClass(212);
        cinitclone();
    }

    /**
     * Reads the settings, fills the three slots and selects slot 1; it runs again on every
     * connect.
     */
    public static void load() {
        // settings, read when the game connects: runs and tests point the client at this machine
        if (System.getProperty("game.host") != null) {
            GameMidlet.serverHost = System.getProperty("game.host");
        }
        if (System.getProperty("game.port") != null) {
            GameMidlet.serverPort = Integer.parseInt(System.getProperty("game.port"));
        }
        String own = GameMidlet.serverHost + ":" + GameMidlet.serverPort;
        String setting = System.getProperty("game.servers");
        // Every slot starts as the MIDlet's server, so slots that game.servers leaves out keep it.
        servers = new String[] { own, own, own };
        if (setting != null) {
            int start = 0;
            // At most three entries are read, and any after the third are ignored; a trailing
            // comma leaves start at the length.
            for (int i = 0; i < 3 && start <= setting.length(); i++) {
                int comma = setting.indexOf(',', start);
                String entry = comma < 0 ? setting.substring(start) : setting.substring(start, comma);
                // An empty entry, such as the one between two commas, keeps the slot's default.
                if (entry.length() > 0) {
                    servers[i] = entry.trim();
                }
                if (comma < 0) {
                    break;
                }
                start = comma + 1;
            }
        }
        hosts = new String[3];
        ports = new int[3];
        for (int i = 0; i < 3; i++) {
            // The last colon splits host from port: "h:5000" gives host "h" and port 5000.
            int colon = servers[i].lastIndexOf(':');
            hosts[i] = servers[i].substring(0, colon);
            ports[i] = Integer.parseInt(servers[i].substring(colon + 1));
        }
        tried = new boolean[3];
        // Slot 1, the MIDlet's own server, is tried first, and tried[] starts all false.
        index = 1;
        GameMidlet.currentServer = servers[index];
        Connection.host = hosts[index];
    }

    public static void cinitclone() {
    }

    public static void clears() {
        servers = null;
        hosts = null;
        ports = null;
        tried = null;
        index = 0;
        selecting = false;
        failCount = 0;
    }
}
