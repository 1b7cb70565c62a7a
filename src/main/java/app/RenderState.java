package app;

import app.layout.Static;

/** Whether a loading screen is being drawn. */
public final class RenderState {

    public static boolean rendering;

    static {
        Static.regClass(363);
        cinitclone();
    }

    /**
     * Puts the start state back; the static block also runs it once when the class loads.
     */
    public static void cinitclone() {
        rendering = false;
    }

    public static void clears() {
        rendering = false;
    }
}
