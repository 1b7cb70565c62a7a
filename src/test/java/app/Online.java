package app;

import app.layout.SocketConnection;
import app.main.Constants;

import java.util.Vector;

import stubs.StandIn;

/**
 * Test support: joins the primary session to the stand-in the way GameMidlet.startApp and
 * GameCanvas.start do (without the window), and plays the frame loop's part (Game.tick) while a
 * test waits for the server's answer on the info line.
 */
public final class Online {

    /** Starts the stand-in, connects, and returns once the server's welcome text has arrived. */
    public static StandIn login() throws Exception {
        StandIn server = new StandIn();
        join();
        // await never gives up by itself, so callers rely on their test's timeout.
        await("Chào mừng");
        return server;
    }

    public static void join() throws Exception {
        TestDevice.init();
        SocketConnection.getInstance().handler = HandlerFactory.create();
        // Game.prepare runs before the Game is made and the engine starts.
        Game.prepare();
        Constants.game = new Game();
        Engine.start();
    }

    /** Runs the game's ticks for a while. */
    public static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Constants.game.tick();
            // Each frame sleeps 20 ms, so frames(75) takes at least 1.5 s.
            Thread.sleep(20);
        }
    }

    /** Ticks until the info line holds a text starting with prefix; takes it off and returns it. */
    public static String await(String prefix) throws Exception {
        while (true) {
            // The history is read again on every pass because ticks add to it.
            Vector history = GameScreen.info.history;
            for (int i = 0; i < history.size(); i++) {
                LayoutItem item = (LayoutItem) history.elementAt(i);
                if (item.text.startsWith(prefix)) {
                    // The matched item is removed, so a later await with the same prefix waits for
                    // a new text.
                    history.removeElement(item);
                    return item.text;
                }
            }
            frames(1);
        }
    }
}
