package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;

/** The info dialog's timed form shows over the screen and closes itself after 5 s. */
public class MenuPanelTest {

    @Test
    public void timedFormClosesAfterFiveSecondsAndReturns() throws Exception {
        PopupMenuTest.screen();
        GameScreen game = GameScreen.getInstance();
        GameScreen.current = game;
        MenuPanel panel = MenuPanel.get();
        panel.layout();
        assertSame(panel, GameScreen.current);
        // the waiting form draws its indicator: eight 3x3 dots
        Emu.Recorder drawn = new Emu.Recorder();
        panel.draw(new GameGraphics(drawn));
        int dots = 0;
        for (int i = 0; i < drawn.calls.size(); i++) {
            if (((String) drawn.calls.elementAt(i)).matches("fillRect -?\\d+ -?\\d+ 3 3")) dots++;
        }
        assertEquals(8, dots);
        // Before five seconds have passed the panel stays current.
        panel.update();
        assertSame(panel, GameScreen.current);
        // lastTime is private; moving it back 5001 ms stands in for five seconds passing without
        // sleeping.
        Field deadline = MenuPanel.class.getDeclaredField("lastTime");
        deadline.setAccessible(true);
        // five seconds have gone by
        deadline.setLong(panel, deadline.getLong(panel) - 5001);
        panel.update();
        // On timeout the screen that was current before layout() is current again.
        assertSame(game, GameScreen.current);
    }
}
