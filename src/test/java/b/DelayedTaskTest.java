package b;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class DelayedTaskTest {

    @Test
    public void aReadyConfigIsRenderedAndCleared() throws Exception {
        final Vector rendered = new Vector();
        Helper config = new Helper("nosuchstore", new StateRenderer() {
            public void render(Object state) { rendered.addElement("done"); }
        });
        config.ready = true;
        config.active = true;
        Helper.loaded = false;
        // an interrupt cuts the 20 s wait short
        Thread thread = new Thread(new DelayedTask(new Owner(config)));
        thread.start();
        thread.interrupt();
        thread.join(5000);
        // nothing was saved, yet the helper counts as loaded
        assertTrue(Helper.loaded);
        assertFalse(config.ready);
        assertFalse(config.active);
        assertEquals(1, rendered.size());
    }
}
