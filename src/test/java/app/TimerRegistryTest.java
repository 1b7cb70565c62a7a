package app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A server timer counts down once a second and leaves its list when it runs out. */
public class TimerRegistryTest {

    @Test(timeout = 10000)
    public void timerCountsDownThenLeaves() throws Exception {
        // The timer with a label and the one without start together; only the labelled one is in
        // the archive.
        TimerRegistry.onTimer(3, 2, "Boss");
        TimerRegistry.onTimer(TimerRegistry.BAR_KIND, 60, "");
        TimerWidget timer = TimerWidget.findByKindInArchive(3);
        assertEquals(2, timer.seconds);
        // A little over one second, so exactly one second is due at the update.
        Thread.sleep(1050);
        TimerRegistry.update();
        assertEquals(1, timer.seconds);
        // the same kind again starts it over
        TimerRegistry.onTimer(3, 1, "Boss");
        // The same kind again restarts the entry instead of adding a second one.
        assertEquals(1, TimerArchive.archive.size());
        Thread.sleep(1050);
        TimerRegistry.update();
        assertEquals(0, TimerArchive.archive.size());
        // The 60 s bar timer is the one still listed.
        assertEquals(1, TimerRegistry.timers.size());
    }
}
