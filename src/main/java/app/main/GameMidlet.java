/*
 * Entry point of a MIDlet that keeps server address, token and session flags in static fields
 * shared with the rest of the game. The static block registers the class and sets default
 * connection values. startApp runs setup once: it starts a Constants thread, gives both socket
 * connections a handler, builds the Game and starts the canvas. exit stops the canvas loop and
 * tells the platform the MIDlet is done, while clears resets every static field.
 */
package app.main;

import app.Game;
import app.GameCanvas;
import app.GameScreen;
import app.HandlerFactory;
import app.ReconnectThread;
import app.Texts;
import app.layout.SocketConnection;
import app.layout.Static;

import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

    public static String serverHost;

    public static int serverPort;

    public static boolean loaded;

    public static int retries;

    public static GameMidlet instance;

    private static boolean started;

    public static String token;

    /** The server in use, as ServerList's entry "host:port". */
    public static String currentServer;

    static {
        Static.regClass(102);
        cinitclone();
    }

    public static void cinitclone() {
        serverHost = "203.0.113.23";
        serverPort = 14445;
        // The token comes from the "game.name" system property, with a fixed fallback when the
        // property is unset.
        token = System.getProperty("game.name", "Khách");
    }

    public GameMidlet() {
        // Each construction overwrites instance; startApp passes it to GameCanvas.start.
        instance = this;
    }

    public final void exit() {
        GameCanvas.running = false;
        System.gc();
        notifyDestroyed();
    }

    /**
     * Called by GameLoop while the connects that failed in a row reach Limits.counterLimit: the
     * game stops reconnecting and says so on the info line.
     */
    public static void onLimitReached() {
        // The guard makes the failure text appear once per reconnect run, since later calls find
        // running already false.
        if (ReconnectThread.running) {
            ReconnectThread.running = false;
            GameScreen.info.layoutText(Texts.failedText, 1, null, false);
        }
    }

    @Override
    protected void destroyApp(boolean unconditional) {}

    @Override
    protected void pauseApp() {}

    @Override
    public void startApp() {
        // startApp may be called again after a pause; only initialise once
        if (!started) {
            new Thread(new Constants()).start();
            SocketConnection.getInstance().handler = HandlerFactory.create();
            SocketConnection.getSecondInstance().handler = HandlerFactory.create();
            // Only the second connection has updateStatus switched off.
            SocketConnection.getSecondInstance().updateStatus = false;
            Game.prepare();
            Constants.game = new Game();
            GameCanvas.start(instance);
            // started is set last, so an exception earlier in setup leaves it false and a later
            // startApp runs the whole setup again.
            started = true;
        }
    }

    public static void clears() {
        loaded = false;
        retries = 0;
        serverHost = null;
        serverPort = 0;
        instance = null;
        // Resetting started lets a following startApp initialise again.
        started = false;
        token = null;
        currentServer = null;
    }
}
