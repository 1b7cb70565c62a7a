package app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.main.Constants;

import org.junit.Test;

/** The timed info dialog closes by itself after 5 s. */
public class MenuLayoutTest {

    @Test(timeout = 10000)
    public void timedDialogClosesAfterFiveSeconds() throws Exception {
        TestDevice.init();
        MenuLayout dialog = new MenuLayout();
        dialog.showTimed();
        dialog.update();
        assertSame(dialog, Constants.currentLayout);
        // At 4.5 s the dialog is still shown.
        Thread.sleep(4500);
        dialog.update();
        assertSame(dialog, Constants.currentLayout);
        // By about 5.2 s the 5 s limit has passed, so the next update closes the dialog.
        Thread.sleep(700);
        dialog.update();
        assertNull(Constants.currentLayout);
    }
}
