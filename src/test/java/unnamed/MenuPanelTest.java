package unnamed;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

/** Job 7: the info dialog's timed form shows over the screen and closes itself after 5 s. */
public class MenuPanelTest {

    @Test
    public void timedFormClosesAfterFiveSecondsAndReturns() throws Exception {
        PopupMenuTest.screen();
        GameScreen game = GameScreen.getInstance();
        GameScreen.current = game;
        MenuPanel panel = MenuPanel.get();
        panel.layout();
        assertSame(panel, GameScreen.current);
        panel.update();
        assertSame(panel, GameScreen.current);
        Field deadline = MenuPanel.class.getDeclaredField("lastTime");
        deadline.setAccessible(true);
        // five seconds have gone by
        deadline.setLong(panel, deadline.getLong(panel) - 5001);
        panel.update();
        assertSame(game, GameScreen.current);
    }
}
