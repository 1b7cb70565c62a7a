/*
 * Runs a background thread that, while the shared static running flag is set, polls the screen's
 * character list every 100 ms for the first character passing both CharFilter checks. When such a
 * character exists and over a second has passed since the last switch, it posts a message and asks
 * Service to change zone. toggle starts or stops the thread, and clears resets its state.
 */
package unnamed;

public final class ZoneSwitcher extends Thread {

    public static boolean running;
    /**
     * Time of the last zone request in milliseconds; clears sets it to 0 so the next match
     * switches at once.
     */
    private static long lastSwitchTime;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public final void run() {
        // Any exception, including an interrupt during sleep, ends the thread and clears running.
        try {
            while (running) {
                GameCharacter target = null;
                int index = 0;

                // Leaves target as the first character that is both watched and avoided, or null
                // after the last index.
                while (true) {
                    if (index < GameScreen.characters.size()) {
                        target = (GameCharacter) GameScreen.characters.elementAt(index);
                        if (target != null) {
                            if (CharFilter.isWatched(target)) {
                                if (CharFilter.isAvoided(target)) break;
                            }
                        }
                        index++;
                    } else {
                        target = null;
                        break;
                    }
                }
                if (target != null) {
                    // For example, a last switch at 5000 and a check at 5900 gives 900, so no
                    // switch happens; a check at 6001 switches.
                    if (System.currentTimeMillis() - lastSwitchTime > 1000L) {
                        lastSwitchTime = System.currentTimeMillis();
                        // For example, zone 3 becomes 2, while zone 0 gives -1 and becomes 5.
                        int zone = GameMap.zoneID
                                - 1;
                        // already in the lowest zone: move up instead
                        if (zone < 0) zone = GameMap.zoneID
                                + 5;
                        GameScreen.info.addInfo(
                                new StringBuilder("Chuy\u1ec3n sang khu ").append(zone).append(" \u0111\u1ec3 tr\u00e1nh ").append(target.name).toString(), 0);
                        Service.getInstance().changeZone(zone);
                    }
                }
                Thread.sleep(100L);
            }
        } catch (Exception e) {
            running = false;
        }
    }

    /** Starts the avoidance, or stops it when it runs. */
    public static void toggle() {
        // Stopping only clears the flag; the loop exits when it next checks running, after its
        // current sleep.
        if (running) {
            running = false;
            return;
        }
        running = true;
        new ZoneSwitcher().start();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        running = false;
        lastSwitchTime = 0;
    }
}
