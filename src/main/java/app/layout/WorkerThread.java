/*
 * Runs a background loop that repeatedly asks the service to spend the player's potential on one
 * stat chosen by mode (0 hp, 1 mp, 2 damage, 3 defence) until potential runs short or a matching
 * server message arrives. Each pass reads the stat and the potential from the Player instance,
 * computes the cost of one step, picks a batch size and sends it, then waits 500 ms. The static
 * running and mode fields are shared with other code: set them before starting the thread, and
 * clear running to stop it.
 */
package app.layout;

import app.GameScreen;
import app.Player;
import app.Service;

public final class WorkerThread extends Thread {
    /**
     * Volatile so that a false written by another thread, for example in stopOnMessage, ends the
     * loop at its next check.
     */
    public static volatile boolean running;
    public static int mode;
    private int level;
    /** What a point of damage costs per point the player already has (mode 2). */
    private static final long DAMAGE_UNIT = 100;

    static {
        Static.regClass(10);
        cinitclone();
    }

    public static void stopOnMessage(final String s) {
        // The first three phrases are matched ignoring case; the last is a case-sensitive prefix.
        if (WorkerThread.running && (s.toLowerCase().endsWith("tối đa") || s.toLowerCase().startsWith("bạn chỉ có") || s.toLowerCase().startsWith("bạn cần thêm") || s.startsWith("Vui lòng mở giới hạn sức mạnh"))) {
            WorkerThread.running = false;
        }
    }

    @Override
    public final void run() {
        while (WorkerThread.running) {
            try {
                long l = 0;
                long foodCost = 0;

                // Current value for the selected mode
                if (WorkerThread.mode == 0) {
                    l = Player.getInstance().hpStat;
                } else if (WorkerThread.mode == 1) {
                    l = Player.getInstance().mpStat;
                } else if (WorkerThread.mode == 2) {
                    l = Player.getInstance().damage;
                } else if (WorkerThread.mode == 3) {
                    l = Player.getInstance().defence;
                }

                // Step size: fixed for modes 0 and 1, read from the current state otherwise
                if (WorkerThread.mode == 0 || WorkerThread.mode == 1) {
                    foodCost = 1000;
                } else {
                    foodCost = DAMAGE_UNIT;
                }

                // Available amount
                long potential = Player.getInstance().potential;

                // Amount needed for a single step
                long cost = 0;
                if (WorkerThread.mode == 3) {
                    // For example, defence 20 gives 20 * 1000 + 50000 = 70000.
                    cost = l * 1000L + 50000;
                } else {
                    if (WorkerThread.mode == 2) {
                        cost = l * foodCost;
                    } else if (WorkerThread.mode == 1 || WorkerThread.mode == 0) {
                        // For example, hp 2000 gives 2000 + 1000 = 3000.
                        cost = l + foodCost;
                    }
                }

                if (potential >= cost) {
                    // Pick a batch of 1, 10 or 100 steps depending on the available amount
                    if (WorkerThread.mode == 0 || WorkerThread.mode == 1) {
                        // With l = 2000: (2 * 3000 + 180) = 6180, times 10, halved, is 30900; the
                        // next line gives 100 * 7980 / 2 = 399000, so a potential of 50000 picks a
                        // batch of 10.
                        long foodNeededLevel1 = 10 * (2 * (l + foodCost) + 180) / 2;
                        long foodNeededLevel10 = 100 * (2 * (l + foodCost) + 1980) / 2;

                        if (potential > l && potential < foodNeededLevel1) {
                            level = 1;
                        }
                        if (potential > foodNeededLevel1 && potential < foodNeededLevel10) {
                            level = 10;
                        }
                        if (potential > foodNeededLevel10) {
                            level = 100;
                        }
                    } else if (WorkerThread.mode == 2) {
                        // With damage 50: 10 * 109 / 2 = 545, times 100, is 54500; the next line
                        // gives 9950 * 100 = 995000.
                        long foodNeededLevel1 = 10 * (2 * l + 9) / 2 * foodCost;
                        long foodNeededLevel10 = 100 * (2 * l + 99) / 2 * foodCost;

                        if (potential > l && potential < foodNeededLevel1) {
                            level = 1;
                        }
                        if (potential > foodNeededLevel1 && potential < foodNeededLevel10) {
                            level = 10;
                        }
                        if (potential > foodNeededLevel10) {
                            level = 100;
                        }
                    } else if (WorkerThread.mode == 3) {
                        level = 1;
                    }
                    // level is a field and only changes when one of the ranges above matches, so a
                    // potential outside every range reuses the previous batch size.
                    Service.getInstance().addPotential(WorkerThread.mode, level);
                    Thread.sleep(500L);
                    // Returns to the loop test, so the next pass reads the updated stat and
                    // potential.
                    continue;
                } else {
                    WorkerThread.running = false;
                    GameScreen.info.layoutText("Không đủ tiềm năng", 0, null, false);
                }
            } catch (Exception ex) {
                // Retries after the same 500 ms pause as a sent batch.
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                }
                continue;
            }
            // Reached only after the not-enough-potential branch has cleared running.
            break;
        }
        WorkerThread.running = false;
        // Leaves mode at -1, unlike clears, which resets it to 0.
        WorkerThread.mode = -1;
        this.level = -1;
        GameScreen.info.layoutText("Xong", 0, null, false);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        WorkerThread.running = false;
        WorkerThread.mode = 0;
    }
}
