package app;

import app.layout.Static;

import java.util.Vector;

/**
 * The countdown timers the server starts (message 25): kind 14 is a progress bar over the bottom of
 * the screen (timers), the other kinds are labelled lines (TimerArchive). Ticked and drawn by the
 * game screen; a timer leaves its list when it has run out.
 */
public final class TimerRegistry {

    /** Kind of the timer drawn as a progress bar. */
    public static final int BAR_KIND = 14;
    public static final int TEXT_COLOR = 0xffff80;

    public static Vector timers;

    static {
        Static.regClass(253);
        cinitclone();
    }

    /** A timer from the server: a running one of the same kind starts again from seconds. */
    public static void onTimer(int kind, int seconds, String label) {
        // Only one bar per kind: a repeat restarts the running bar instead of adding another.
        if (kind == BAR_KIND) {
            TimerWidget timer = TimerWidget.findByKind(kind);
            if (timer == null) {
                timers.addElement(new TimerWidget((short) kind, seconds));
            } else {
                timer.setTime(seconds);
            }
        } else {
            // Label timers are matched by kind too, so a repeat updates the label and time in
            // place.
            TimerWidget timer = TimerWidget.findByKindInArchive(kind);
            if (timer == null) {
                timer = new TimerWidget();
                TimerArchive.archive.addElement(timer);
            }
            timer.setDisplay((byte) kind, label, seconds);
        }
    }

    /** Counts every timer down; expired ones remove themselves, so the lists are walked backwards. */
    public static void update() {
        // Walking backwards, a removal shifts only entries that were already updated.
        for (int i = timers.size() - 1; i >= 0; i--) {
            ((TimerWidget) timers.elementAt(i)).update();
        }
        for (int i = TimerArchive.archive.size() - 1; i >= 0; i--) {
            ((TimerWidget) TimerArchive.archive.elementAt(i)).update();
        }
    }

    /** Draws the labelled timers one per line from (x, y), then the bars. */
    public static void paint(GameGraphics g, int x, int y) {
        int lineHeight = GameFont.regular.getHeight();
        // Each label timer gets its own line, in the order it was added.
        for (int i = 0; i < TimerArchive.archive.size(); i++) {
            ((TimerWidget) TimerArchive.archive.elementAt(i)).draw(g, x, y + i * lineHeight);
        }
        // Every bar is given the same (x, y) as the first line.
        for (int i = 0; i < timers.size(); i++) {
            ((TimerWidget) timers.elementAt(i)).draw(g, x, y);
        }
    }

    /**
     * The list must exist before onTimer, update or paint, and after clears() they throw until
     * this runs.
     */
    public static void cinitclone() {
        timers = new Vector();
    }

    public static void clears() {
        timers = null;
    }
}
