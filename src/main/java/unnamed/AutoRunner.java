package unnamed;

public final class AutoRunner extends Thread {

    public static boolean running = false;
    public static int mode = 0;
    private int tier;
    /** the damage a batch's cost grows by (mode 2) */
    private static final long DAMAGE_STEP = 100L;

    static {
        Static.regClass(10);
        cinitclone();
    }

    public static void stopIfMatched(String msg) {
        if (running) {
            // Any of these server messages ends the loop after its current pass; only the last one
            // is matched case-sensitively.
            if (msg.toLowerCase().endsWith("tối đa")
                    || msg.toLowerCase().startsWith("bạn chỉ có")
                    || msg.toLowerCase().startsWith("bạn cần thêm")
                    || msg.startsWith("Vui lòng mở giới hạn sức mạnh")
                    ) {
                running = false;
            }
        }
    }

    @Override
    public final void run() {
        while (running) {
            try {
                long stat = 0L;
                if (mode == 0) {
                    stat = Player.current().hpStat;
                } else if (mode == 1) {
                    stat = Player.current().mpStat;
                } else if (mode == 2) {
                    stat = Player.current().damage;
                } else if (mode == 3) {
                    stat = Player.current().defence;
                }

                long step = 0L;
                if (mode == 0 || mode == 1) {
                    step = 1000L;
                } else {
                    step = DAMAGE_STEP;
                }

                long max = Player.current().potential;
                long req = 0L;
                if (mode == 3) {
                    // Example: stat = 3 gives req = 1000 * 3 + 50000 = 53000.
                    req = 1000L * stat + 50000;
                } else if (mode == 2) {
                    req = stat*step;
                } else if (mode == 1 || mode == 0) {
                    req = stat + step;
                }

                // When the budget can't cover the next cost, the loop stops before showing
                // anything.
                if (max < req) {
                    running = false;
                    InfoPanel.current.showMessage("Không đủ tiềm năng", 0);
                    break;
                }

                // choose a batch size of 1, 10 or 100 depending on how far the budget reaches
                if (mode == 0 || mode == 1) {
                    // Bounds use strict comparisons, so a budget exactly on a bound leaves tier at
                    // its previous value. Example: stat = 1000, step = 1000 gives 10 * 4180 / 2 =
                    // 20900.
                    if ((max > stat) && (max < ((10 * (2 * (stat + step) + 180)) / 2))) {
                        tier = 1;
                    }
                    if ((max > ((10 * (2 * (stat + step) + 180)) / 2)) && (max < ((100 * (2 * (stat + step) + 1980)) / 2))) {
                        tier = 10;
                    }
                    if ((max > ((100 * (2 * (stat + step) + 1980)) / 2))) {
                        tier = 100;
                    }
                } else if (mode == 2) {
                    // "/ 2*step" evaluates left to right as (x / 2) * step. Example: stat = 5, step = 3
                    // gives 95 * 3 = 285.
                    if ((max > stat) && (max < ((10 * (2 * stat + 9)) / 2*step))) {
                        tier = 1;
                    }
                    if ((max > ((10 * (2 * stat + 9)) / 2*step)) && (max < ((100 * (2 * stat + 99)) / 2*step))) {
                        tier = 10;
                    }
                    if ((max > ((100 * (2 * stat + 99)) / 2*step))) {
                        tier = 100;
                    }
                } else if (mode == 3) {
                    tier = 1;
                }

                Service.getInstance().addPotential(mode, tier);
                // Any exception skips the rest of the pass, and the loop retries after the same pause.
                Thread.sleep(500);
            } catch (Exception e) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                }
            }
        }
        running = false;
        mode = -1;
        tier = -1;
        InfoPanel.current.showMessage("Xong", 0);
    }

    /** Starts spending on the stat of this mode (0 hp, 1 mp, 2 damage, 3 defence), or stops it when it runs. */
    public static void startMode(int stat) {
        if (running) {
            running = false;
            return;
        }
        mode = stat;
        running = true;
        new AutoRunner().start();
    }

    public static void cinitclone() {}

    public static void clears() {
        running = false;
        mode = 0;
    }
}
