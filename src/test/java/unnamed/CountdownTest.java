package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A timer from the server counts down once a second and leaves its list when expired. */
public class CountdownTest {

    @Test
    public void clockCountsDownAndLeavesItsListWhenExpired() throws Exception {
        ClockList.clocks.removeAllElements();
        // Clock 7 with 1 second left, so one elapsed second expires it.
        TimerList.add(0, 7, 1, "Boss xuất hiện sau");
        Countdown clock = Countdown.findClock(7);
        assertNotNull(clock);
        assertEquals(0, clock.minutes);
        assertEquals(1, clock.seconds);
        TimerList.update();
        assertNotNull(Countdown.findClock(7));
        // 1050 ms: one whole second, with 50 ms spare.
        Thread.sleep(1050);
        TimerList.update();
        assertNull(Countdown.findClock(7));
    }

    @Test
    public void timerWithoutALabelShowsItsTimeAndCountsOnAnyScreen() throws Exception {
        PopupMenuTest.screen();
        GameCanvas frames = new main.AppContext();
        TimerList.add(3, 0, 50, "");
        Countdown timer = Countdown.findTimer(3);
        Emu.Recorder drawn = new Emu.Recorder();
        timer.paint(new GameGraphics(drawn), 2, 2);
        // The empty label leaves a leading space, so the text drawn is " 50s".
        assertEquals("drawString  50s 2 2", drawn.calls.lastElement());
        // the message list is open: the frame loop still counts the timer down
        MessageScreen.open();
        Thread.sleep(1050);
        frames.update();
        // 50 - 1 after one second, even with the message list as the open screen.
        assertEquals(49, timer.seconds);
    }
}
