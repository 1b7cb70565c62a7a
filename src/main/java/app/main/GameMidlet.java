package app.main;

import app.Game;
import app.GameScreen;
import app.HandlerFactory;
import app.Session;
import app.layout.Static;

import lib.MIDlet;

public class GameMidlet extends MIDlet {

    public static String serverHost;

    public static int serverPort;

    public static boolean loaded;

    public static int retries;

    public static GameMidlet instance;

    private static boolean started;

    public static String token;

    static {
        Static.regClass(102);
        cinitclone();
    }

    public static void cinitclone() {
        serverHost = "203.0.113.23";
        serverPort = 14445;
    }

    public GameMidlet() {
        instance = this;
    }

    /**
     * Stops the screen loop before notifyDestroyed so it does not keep running while the MIDlet
     * shuts down.
     */
    public final void exit() {
        GameScreen.running = false;
        System.gc();
        notifyDestroyed();
    }

    @Override
    protected void destroyApp(boolean arg0) {}

    @Override
    protected void pauseApp() {}

    @Override
    public void startApp() {
        // startApp may be called again after a pause; only initialise once
        if (!started) {
            // The Constants runnable starts on its own thread, so the Game assigned to
            // Constants.game below may not exist yet when it begins running.
            new Thread(new Constants()).start();
            Session.primary().handler = HandlerFactory.create();
            Session.secondary().handler = HandlerFactory.create();
            Session.secondary().ready = false;
            Game.prepare();
            Constants.game = new Game();
            GameScreen.show(instance);
            // Set only after every step succeeds; a throw earlier leaves started false, so the
            // next startApp retries the whole setup.
            started = true;
        }
    }

    /**
     * Resets all statics to defaults, including started, so a later startApp runs full
     * initialisation again.
     */
    public static void clears() {
        loaded = false;
        retries = 0;
        serverHost = null;
        serverPort = 0;
        instance = null;
        started = false;
        token = null;
    }
}
