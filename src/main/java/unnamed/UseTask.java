package unnamed;

/** Crystallizes the chosen item star by star up to targetStars, one request each 500 ms. */
public final class UseTask implements Runnable {

    public static boolean running;
    public static Integer targetStars;

    static {
        Static.regClass(456);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        running = false;
        targetStars = null;
    }

    public final void run() {
        // The count is raised before any request and lowered after the loop on every path, so the
        // menu's soft key is freed even after an exception.
        Tasks.pending++;
        // the timed wait form: it closes itself after 5 s
        MenuPanel.get().layout();
        try {
            // running is read before each star, so clearing it stops the task after the current
            // request. A target of 3 sends 3 requests about 1.5 s apart.
            for (int star = 1; running && star <= targetStars.intValue(); star++) {
                Service.getInstance().selectMenu(ShopScreen.tab, star);
                Thread.sleep(500L);
            }
            GameScreen.info.addInfo("Xong", 0);
        } catch (Exception e) {
        }
        // Any exception, including a null targetStars, skips the "Xong" line but still reaches
        // this point.
        running = false;
        Tasks.pending--;
    }
}
