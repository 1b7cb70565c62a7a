package unnamed;

/** The item tasks (ScanTask, UseTask) running now; the menu's soft key waits for them. */
public final class Tasks {

    /**
     * Raised when a task starts and lowered when it ends, so zero means no task is running.
     */
    public static int pending;

    static {
        Static.regClass(450);
        cinitclone();
    }

    public static void cinitclone() {
        pending = 0;
    }

    public static void clears() {
        pending = 0;
    }
}
