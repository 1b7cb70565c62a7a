package app;

import static org.junit.Assert.assertEquals;

import app.layout.SocketConnection;
import app.main.Constants;

import org.junit.Test;

import stubs.StandIn;

/**
 * Connect failures that overlap on the form screen: restarts on several threads at once keep one
 * connect under way, and the connection that the server answers logs in once.
 */
public class ConnectionTest {

    @Test(timeout = 20000)
    public void overlappingRestartsLogInOnce() throws Exception {
        StandIn server = new StandIn();
        server.stop();
        // The device must exist before the game objects load their images and fonts.
        TestDevice.init();
        SocketConnection.getInstance().handler = HandlerFactory.create();
        Game.prepare();
        Constants.game = new Game();
        new app.main.GameMidlet();
        MainScreen.getInstance().switchToMe();
        // each refused connect restarts at once, on its own thread; these restart beside them
        Engine.start();
        // Eight threads restart for half a second, on top of the engine's own restarts.
        final long end = System.currentTimeMillis() + 500;
        Thread[] threads = new Thread[8];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread() {
                public void run() {
                    while (System.currentTimeMillis() < end) {
                        Connection.current.restart();
                    }
                }
            };
            threads[i].start();
        }
        for (int i = 0; i < threads.length; i++) {
            threads[i].join();
        }
        // Only from this point can a connect succeed.
        server.start();
        Online.await("Chào mừng");
        // 75 frames of at least 20 ms give a stray second login about 1.5 s to arrive.
        Online.frames(75);
        // a second login, on this connection or another, would have been given id 1001
        assertEquals(1000, Player.getInstance().id);
        server.stop();
    }
}
