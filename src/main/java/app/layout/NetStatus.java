package app.layout;

/**
 * The primary session's state: -1 connecting, 0 not connected, 1 connected (key exchanged),
 * 2 the last connect failed. offline: the device refused network access.
 */
public final class NetStatus {

    public static int state;
    public static boolean offline;

    static {
        Static.regClass(205);
        cinitclone();
    }

    /**
     * Nothing to set: the defaults 0 and false mean not connected and network allowed.
     */
    public static void cinitclone() {
    }

    public static void clears() {
        state = 0;
        offline = false;
    }
}
