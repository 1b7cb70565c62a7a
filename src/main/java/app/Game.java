package app;

import app.layout.ConnectionHandler;
import app.layout.Message;
import app.layout.Static;

import java.util.Vector;

/**
 * The running game: the messages the reader thread receives wait here and are acted on by the
 * frame loop between frames, so the world never changes while it is being painted.
 */
public final class Game {

    /** Pairs {ConnectionHandler, Message} in arrival order. */
    private final Vector incoming = new Vector();

    static {
        Static.regClass(210);
        cinitclone();
    }

    /** Before the first frame: the game screen is the one shown. */
    public static void prepare() {
        GameScreen.getInstance().switchToMe();
    }

    /** Called by the reader thread. */
    public final void post(ConnectionHandler handler, Message message) {
        // Called on the reader thread; Vector's methods are synchronized, so this add and tick()'s
        // removal do not interleave.
        incoming.addElement(new Object[] { handler, message });
    }

    /** Once per frame: hands the messages received since the last frame to their handlers. */
    public final void tick() {
        // Messages posted while this loop runs are handled in the same tick.
        while (incoming.size() > 0) {
            // Taken from the front, so handlers see messages in arrival order.
            Object[] pair = (Object[]) incoming.elementAt(0);
            incoming.removeElementAt(0);
            try {
                ((ConnectionHandler) pair[0]).handle((Message) pair[1]);
            } catch (Exception e) {
                // A failing handler is logged and skipped; the messages after it still run.
                e.printStackTrace();
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
