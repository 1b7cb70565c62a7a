/*
 * Sends per-page requests from a background thread 250 ms apart; clearing the shared volatile
 * running flag, as clears does, stops the loop early.
 */
package b;

import app.GameScreen;
import app.Service;
import app.layout.Static;

public final class StatusThread extends Thread {

    public static volatile boolean running;

    static {
        Static.regClass(39);
        cinitclone();
    }

    // Sends one request per page while running, then shows the completion message.
    public void run() {
        try {
            // running is rechecked before each send, so clearing it stops after the current
            // request.
            for (int i = 0; running && i < Layouts.pageCount; ++i) {
                Service.getInstance().sendNext(1, Layouts.pageParam);
                Thread.sleep(250);
            }
            Thread.sleep(300);
            running = false;
            GameScreen.info.layoutText("Xong", 0, null, false);
        } catch (final Exception exception) {
            return;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        running = false;
    }

}
