package unnamed;

public final class ZoneSwitcher extends Thread {

    public static boolean running;
    private static long lastSwitchTime;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public final void run() {
        // Any exception, including an interrupt during sleep, silently ends the thread.
        try {
            while (running) {
                Char target = null;
                int index = 0;

                // Stops at the first character that is both watched and avoided; if none matches,
                // target ends null.
                while (true) {
                    if (index < GameScr.vCharInMap.size()) {
                        target = (Char) GameScr.vCharInMap.elementAt(index);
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
                    // Allows at most one zone request per second; after clears() resets the time
                    // to 0, the first match switches at once.
                    if (System.currentTimeMillis() - lastSwitchTime > 1000L) {
                        lastSwitchTime = System.currentTimeMillis();
                        // For example, zone 3 becomes 2, while zone 0 becomes 5.
                        int zone = TileMap.zoneID
                                - 1;
                        // already in the lowest zone: move up instead
                        if (zone < 0) zone = TileMap.zoneID
                                + 5;
                        GameScr.info.addInfo(
                                new StringBuilder("Chuy\u1ec3n sang khu ").append(zone).append(" \u0111\u1ec3 tr\u00e1nh ").append(target.cName).toString(), 0);
                        Service.gI().requestChangeZone(zone);
                    }
                }
                Thread.sleep(100L);
            }
        } catch (Exception e) {
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        running = false;
        lastSwitchTime = 0;
    }
}
