package unnamed;

import main.AppContext;

/**
 * A countdown entry kept in either TimerList.timers or ClockList.clocks, matched by keyCode;
 * tick() removes it from its list once minutes drops below zero.
 */
public final class Countdown {

    private long timestamp;

    private int total;

    private int elapsed;

    private long lastUpdate;

    private int percent;

    private boolean active;

    private String label;

    /** Key code for this clock. */
    public short keyCode;

    /** Whether a progress bar is drawn instead of a text label. */
    private boolean running;

    /** Minutes remaining. */
    public int minutes;

    /** Seconds remaining within the current minute. */
    public int seconds;

    /** Whether this clock is unlimited. */
    private boolean unlimited;

    public Countdown() {
        seconds = 0;
        percent = 100;
    }

    /**
     * Creates and configures a countdown for the given key.
     */
    public Countdown(short keyCode, int seconds) {
        this.seconds = 0;
        percent = 100;
        this.keyCode = keyCode;
        minutes = seconds / 60;
        this.seconds = seconds % 60;

        total = seconds;
        this.elapsed = seconds;
        lastUpdate = timestamp = System.currentTimeMillis();
        running = keyCode == 14;
    }

    /**
     * Returns true if a timer exists for the given key.
     */
    public static boolean hasTimer(int keyCode) {
        boolean exists = false;
        for (int i = 0; i < TimerList.timers.size(); ++i) {
            if (((Countdown) TimerList.timers.elementAt(i)).keyCode == keyCode) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Returns true if a clock exists for the given key.
     */
    public static boolean hasClock(int keyCode) {
        boolean exists = false;
        for (int i = 0; i < ClockList.clocks.size(); ++i) {
            if (((Countdown) ClockList.clocks.elementAt(i)).keyCode == keyCode) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Finds a timer for the given key.
     */
    public static Countdown findTimer(int keyCode) {
        Countdown found = null;
        for (int i = 0; i < TimerList.timers.size(); ++i) {
            Countdown candidate = (Countdown) TimerList.timers.elementAt(i);
            if (candidate.keyCode == keyCode) {
                found = candidate;
                break;
            }
        }
        return found;
    }

    /**
     * Finds a clock for the given key.
     */
    public static Countdown findClock(int keyCode) {
        Countdown found = null;
        for (int i = 0; i < ClockList.clocks.size(); ++i) {
            Countdown candidate = (Countdown) ClockList.clocks.elementAt(i);
            if (candidate.keyCode == keyCode) {
                found = candidate;
                break;
            }
        }
        return found;
    }

    /**
     * Counts down once per second and removes the entry once it has expired.
     */
    public final void tick() {
        timestamp = System.currentTimeMillis();
        // Advances by at most one second per call, however long since the last tick, so calling
        // less than once a second makes the countdown run slow.
        if (timestamp - lastUpdate >= 1000) {
            lastUpdate = System.currentTimeMillis();
            --seconds;
            --elapsed;
            // Going below zero borrows a minute, so 90 seconds shows 1' for 30 s, then 59s down to
            // 1s; the last second running out sets minutes to -1, which ends it.
            if (seconds < 0 || seconds == 0 && minutes == 0) {
                seconds = 59;
                minutes--;
            }

            // Guards the division; percent is elapsed as a share of the start, e.g. 45 of 90 left
            // gives 50.
            if (total > 0) {
                percent = (elapsed * 100) / total;
            }
        }

        // Inactive entries belong to the timer list and active ones to the clock list; an
        // unlimited clock is never removed here.
        if (minutes < 0 && !active) {
            TimerList.timers.removeElement(this);
        }
        if ((minutes < 0) && active && !unlimited) {
            ClockList.clocks.removeElement(this);
        }
    }

    /**
     * Configures a new timer.
     */
    public final void setup(byte keyCode, String text, int seconds) {
        // A value of -1 marks an unlimited clock; minutes is then 0 and seconds -1, and the label
        // drawn has no time.
        unlimited = seconds == -1;
        active = true;
        minutes = seconds / 60;
        this.seconds = seconds % 60;
        this.keyCode = keyCode;
        total = seconds;
        this.elapsed = seconds;
        label = text;
        lastUpdate = timestamp = System.currentTimeMillis();
        // Key code 14 draws a progress bar instead of a text label.
        running = this.keyCode == 14;
    }

    /**
     * Renders this clock/timer.
     */
    public final void paint(GameGraphics g, int x, int y) {
        if (!running) {
            String min = minutes + "'";
            // Under a minute only seconds are shown, and nothing once expired.
            if (minutes <= 0) {
                min = seconds + "s";
            }
            if (minutes < 0) {
                min = "";
            }
            if (unlimited) {
                min = "";
            }
            GameFont.normalFont.drawString(g, label + " " + min, x, y, 0, GameFont.borderFont);
        } else {
            if (TimerList.getModel() != null) {
                int x2 = AppContext.width / 2 - 40;
                int y2 = AppContext.height - 80;
                g.setColor(0x808080);
                g.fillRect(x2, y2, 80, 2);
                g.setColor(0xffffff);
                if (percent > 0) {
                    // Bar width is scaled to 80 pixels, e.g. 50 percent fills 40.
                    g.fillRect(x2, y2, 80 * percent / 100, 2);
                }
            }
        }
    }

    /**
     * Restarts the count and marks the entry inactive, so it is then removed from TimerList on
     * expiry.
     */
    public final void reset(int seconds) {
        minutes = seconds / 60;
        this.seconds = seconds % 60;

        total = seconds;
        elapsed = seconds;
        active = false;
        lastUpdate = timestamp = System.currentTimeMillis();
    }

}
