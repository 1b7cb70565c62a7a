package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Once the failed connects reach the limit, the watcher has the MIDlet stop reconnecting. */
public class GameLoopTest {

    @Test(timeout = 5000)
    public void limitReachedStopsReconnecting() throws Exception {
        ReconnectThread.running = true;
        // The counter starts at the limit, so the watcher's first check trips it.
        GameState.getInstance().counter = Limits.counterLimit;
        GameLoop.running = true;
        new GameLoop().start();
        // This loop has no bound of its own; the test's 5 s timeout ends it if no text ever
        // arrives.
        while (GameScreen.info.history.isEmpty()) {
            Thread.sleep(50);
        }
        // Stops the loop so it does not keep running into later tests.
        GameLoop.running = false;
        assertFalse(ReconnectThread.running);
        assertEquals(Texts.failedText, ((LayoutItem) GameScreen.info.history.lastElement()).text);
    }
}
