package app;

import app.layout.NetStatus;
import app.layout.SocketConnection;
import app.layout.Static;
import app.main.Constants;
import app.main.GameMidlet;

/**
 * Connects the primary session to the chosen server; start() then logs in, on its own thread,
 * once the key exchange is done. connected: the player has been in the game since the last connect
 * failure handled by LayoutBuilder.
 */
public final class Connection implements Runnable, ActionListener {

    /** The connection started last. */
    public static Connection current;
    public static String host;
    public static boolean connected;

    static {
        Static.regClass(211);
        cinitclone();
    }

    public final void connect() {
        ScreenLayout.openPanel();
        SocketConnection.getInstance().connect(host, ServerList.ports[ServerList.index]);
    }

    /**
     * Closes what is left of the connection and connects again to the server ServerList points
     * at; a connect under way, or one made since the failure, is left alone, so one failure makes
     * one connect. The check and the connect hold the session, as a failed connect does while it
     * is handled.
     */
    public final void restart() {
        // Holding the session lock means two failures cannot both pass the check and connect
        // twice.
        synchronized (SocketConnection.getInstance()) {
            if (SocketConnection.getInstance().connecting || SocketConnection.getInstance().connected) {
                return;
            }
            SocketConnection.getInstance().disconnect();
            // The host is read from ServerList on every restart, so a changed index reaches
            // another server.
            host = ServerList.hosts[ServerList.index];
            connect();
            start();
        }
    }

    /** The buttons of the "Connect fail" dialog: 12005 tries again, 12006 gives up; both close it. */
    public final void perform(int actionId, Object param) {
        // Both buttons close the dialog before anything else.
        Constants.currentLayout = null;
        if (actionId == 12005) {
            restart();
        }
    }

    /** The connect the newest login waiter belongs to: an older waiter stops without logging in. */
    private volatile int attempt;

    /** Starts the thread that logs in once the key exchange is done; its name is its start's number. */
    public final synchronized void start() {
        // Bumping attempt makes every older waiter stop at its next check.
        attempt++;
        new Thread(this, String.valueOf(attempt)).start();
    }

    public final void run() {
        try {
            // The name holds the attempt this thread was started for.
            int mine = Integer.parseInt(Thread.currentThread().getName());
            long start = System.currentTimeMillis();
            // Waits while the state is -1 or 0, polling every 100 ms, for at most 20 seconds.
            while ((NetStatus.state == -1 || NetStatus.state == 0) && mine == attempt
                    && System.currentTimeMillis() - start < 20000) {
                Thread.sleep(100);
            }
            // Logs in only if the state reached 1 and no newer start came; a timeout or any other
            // state ends the thread with no login.
            if (NetStatus.state == 1 && mine == attempt) {
                Service.getInstance().login(GameMidlet.token);
            }
        } catch (InterruptedException e) {
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        current = null;
        host = null;
        connected = false;
    }
}
