package unnamed;

import stubs.StandIn;

/**
 * Test support: the stand-in server (stubs.StandIn, stopped when the JVM ends) and the program's
 * own session logged in to it the way the MIDlet does it (Loader.load: remote config, connect,
 * login).
 */
final class Online {

    /**
     * One server for the whole JVM; null until the first login.
     */
    static StandIn server;

    /** Logs in once per JVM and waits until the server has answered the login. */
    static synchronized void login() throws Exception {
        // Only the first call starts the server and logs in; later calls return at once.
        if (server == null) {
            Emu.init();
            server = new StandIn();
            // Set before Loader.load, which connects, so the login's answers have a handler.
            GameState.getInstance().data = DataProvider.create();
            Loader.load();
            // the last of the login's answers (player, map, characters, bag, mobs, welcome)
            seen("Chào mừng nguoichoi đến Làng Lá Xanh, khu 0");
        }
    }

    /** Waits up to 5 s until the info line has held this text (polled; the server pushes others too). */
    static boolean seen(String text) throws Exception {
        // 500 polls of 10 ms give the 5 s limit; a timeout returns false and throws nothing.
        for (int i = 0; i < 500; i++) {
            if (GameScreen.info.texts.contains(text)) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Waits up to 5 s until the server has put the player into this zone and its characters, which
     * come in the message after the zone's, are in: the stand-in's character zone + 1 is in the
     * first map's zone (it moves no character in a test's first 30 s).
     */
    static void waitForZone(int zone) throws Exception {
        // Gives up silently after 5 s; callers assert the zone or characters they need.
        for (int i = 0; i < 500 && (GameMap.zoneID != zone || GameScreen.findCharacter(zone + 1) == null); i++) {
            Thread.sleep(10);
        }
    }
}
