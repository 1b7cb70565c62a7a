package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The value reporter syncs to the idle settings only when they changed. */
public class PollerTest {

    @Test
    public void checkSyncsOnlyAChange() {
        // Forgets the last synced settings, so the first check sees a change.
        Poller.clears();
        Settings.idleMode = 4;
        Settings.idleTicks = 12;
        assertTrue(Poller.check());
        // Unchanged settings: nothing to sync.
        assertFalse(Poller.check());
        Settings.idleTicks = 13;
        assertTrue(Poller.check());
    }
}
