package app;

import app.layout.Static;

/** Whether resources are being loaded, and whether a load is still waiting for its data. */
public final class LoadingState {

    public static boolean loading;
    public static boolean pending;

    static {
        Static.regClass(362);
        cinitclone();
    }

    public static void cinitclone() {
        loading = false;
        pending = false;
    }

    /**
     * Clearing and resetting are the same here: both flags go back to false.
     */
    public static void clears() {
        cinitclone();
    }
}
