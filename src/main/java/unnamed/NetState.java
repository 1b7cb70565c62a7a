package unnamed;

/**
 * The session's state: -1 connecting, 0 not connected, 1 connected (key exchanged), 2 the last
 * connect failed.
 */
public final class NetState {

    public static int status;

    static {
        Static.regClass(406);
        cinitclone();
    }

    /**
     * status keeps its default 0, not connected, until the session sets it.
     */
    public static void cinitclone() {
    }

    public static void clears() {
        status = 0;
    }
}
