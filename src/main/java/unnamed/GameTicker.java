/*
 * Runs a half-second polling loop that calls the midlet's tick whenever the current game state's
 * count has reached Limits.MAX_COUNT, until clears resets running.
 */
package unnamed;

import main.GameMidlet;

public final class GameTicker extends Thread {

    public static boolean running;

    static {
        Static.regClass(29);
        cinitclone();
    }

    public GameTicker() {
    }

    @Override
    public final void run() {
        try {
            while (running) {
                if (GameState.current().count >= Limits.MAX_COUNT) {
                    GameMidlet.instance.tick();
                }

                Thread.sleep(500L);
            }
            return;
        } catch (Exception e) {
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // The loop notices this only at its next check, which can be up to 500 ms away.
        running = false;
    }
}
