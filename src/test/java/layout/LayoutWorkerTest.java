package layout;

import static org.junit.Assert.assertEquals;

import app.GameScreen;
import app.Online;
import app.main.Constants;

import org.junit.Test;

import stubs.StandIn;

/** The reporter sends the length of the player's idle spell once it has ended. */
public class LayoutWorkerTest {

    @Test(timeout = 15000)
    public void reportsTheIdleSpellOnceInputEndsIt() throws Exception {
        StandIn server = Online.login();
        LayoutWorker.running = true;
        new LayoutWorker().start();
        // two idle seconds on the game screen
        long end = System.currentTimeMillis() + 2300;
        while (System.currentTimeMillis() < end) {
            GameScreen.getInstance().update();
            Online.frames(1);
        }
        assertEquals(2, SharedState.currentCount);
        // a key ends the spell: its length is reported
        Constants.keyHeld[5] = true;
        GameScreen.getInstance().update();
        Constants.keyHeld[5] = false;
        assertEquals("Giá trị: 2", Online.await("Giá trị"));
        LayoutWorker.running = false;
        server.stop();
    }
}
