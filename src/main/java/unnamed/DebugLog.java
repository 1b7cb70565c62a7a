package unnamed;

/**
 * A debug trace line, printed while the session's debug switch is on.
 */
public final class DebugLog {
    public DebugLog(String text) {
        // The switch is read when the line is made, not later.
        if (SocketClient.debug) {
            System.out.println(text);
        }
    }
}
