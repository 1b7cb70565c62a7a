package layout;

import app.Service;
import app.layout.Static;

public final class LayoutWorker extends Thread {

    public static volatile boolean running = false;
    /**
     * Snapshot of SharedState.currentCount and currentMode, written only by isReady and reset by
     * clears.
     */
    private static volatile int count = 0;
    private static volatile int mode = 0;

    static {
        Static.regClass(60);
        cinitclone();
    }

    // Stores the current shared values; returns true if they differed from the stored ones.
    public static boolean isReady() {
        if (mode != SharedState.currentMode || count != SharedState.currentCount) {
            mode = SharedState.currentMode;
            count = SharedState.currentCount;
            return true;
        }
        return false;
    }

    @Override
    public final void run() {
        try {
            while (running) {
                // Reports the stored count, not the shared one, while modes match but counts
                // differ; e.g. stored 3, shared 5 reports 3 every second until isReady updates it.
                if (mode == SharedState.currentMode && count != SharedState.currentCount)
                    Service.getInstance().reportValue(count);
                Thread.sleep(1000);
            }
        } catch (Exception exception) {
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // Run's loop stops at its next check, within about a second; zeroed snapshots make the
        // next isReady return true unless both shared values are zero.
        running = false;
        mode = 0;
        count = 0;
    }
}
