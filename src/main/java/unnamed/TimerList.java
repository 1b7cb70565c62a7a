package unnamed;

import java.util.Vector;

/**
 * The countdowns without a label (Countdown's constructor and reset): kind 14 is drawn as a
 * progress bar. Timers from the server's message 25 come here or to ClockList.
 */
public final class TimerList {

    /**
     * Countdown.reset takes an entry out of this list once it becomes a timer.
     */
    public static Vector timers;

    static {
        Static.regClass(452);
        cinitclone();
    }

    public static void cinitclone() {
        timers = new Vector();
    }

    public static void clears() {
        // After clears, add, update and paint need cinitclone to run first.
        timers = null;
    }

    /** Whose bar is drawn: the player's, so none before login. */
    public static Player getModel() {
        return Player.current();
    }

    /**
     * A timer from the server (message 25): with a label it is a clock of that id in ClockList,
     * without one a timer of that kind here; an existing entry of the same key starts again.
     */
    public static void add(int kind, int id, int seconds, String label) {
        // The label must not be null. With an empty label the key is kind and id is not used; with
        // a label the key is id and kind is not used.
        if (label.length() == 0) {
            Countdown timer = Countdown.findTimer(kind);
            if (timer == null) {
                timer = new Countdown();
                timers.addElement(timer);
            }
            // setup gives it its (empty) label; reset makes it a timer, which leaves this list
            timer.setup((byte) kind, label, seconds);
            timer.reset(seconds);
            return;
        }
        Countdown clock = Countdown.findClock(id);
        if (clock == null) {
            clock = new Countdown();
            ClockList.clocks.addElement(clock);
        }
        // The key is stored as a byte, so it must fit in -128 to 127; an id of 200 is stored as
        // -56.
        clock.setup((byte) id, label, seconds);
    }

    /** Counts every timer and clock down; expired ones leave their list. */
    public static void update() {
        // Both loops run from the end because tick may remove its entry, and going down keeps the
        // indices still to visit valid.
        for (int i = timers.size() - 1; i >= 0; i--) {
            ((Countdown) timers.elementAt(i)).tick();
        }
        for (int i = ClockList.clocks.size() - 1; i >= 0; i--) {
            ((Countdown) ClockList.clocks.elementAt(i)).tick();
        }
    }

    /** Draws the clocks one under the other at the left, then the timers. */
    public static void paint(GameGraphics g) {
        // The first clock goes one line of the normal font plus 6 dots below the top.
        int y = GameFont.normalFont.getHeight() + 6;
        for (int i = 0; i < ClockList.clocks.size(); i++) {
            ((Countdown) ClockList.clocks.elementAt(i)).paint(g, 2, y);
            y += GameFont.normalFont.getHeight();
        }
        for (int i = 0; i < timers.size(); i++) {
            ((Countdown) timers.elementAt(i)).paint(g, 2, y);
        }
    }
}
