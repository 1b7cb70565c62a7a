package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

import stubs.StandIn;
import app.GameCanvas;

public class GameMidletTest {

    @Test
    public void startsInMicroEmulatorRunsFramesAndExitStopsTheLoop() throws Exception {
        StandIn server = new StandIn();
        try {
            // Loaded through the system class loader, the MIDlet shares the statics this test
            // reads.
            Headless.main(new String[] {"--usesystemclassloader", "app.main.GameMidlet"});
            long end = System.currentTimeMillis() + 10000;
            // Allows up to 10 s for 20 frames. The asserts after the loop tell a timeout from a
            // pass.
            while (Constants.tick < 20 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(GameCanvas.running);
            assertTrue(Constants.tick >= 20);
            GameMidlet.instance.exit();
            Thread.sleep(500);
            assertFalse(GameCanvas.running);
            // Half a second after exit the loop has ended, and the tick must then stay put for 300
            // ms.
            int ticks = Constants.tick;
            Thread.sleep(300);
            assertEquals(ticks, Constants.tick);
        } finally {
            server.stop();
        }
    }
}
