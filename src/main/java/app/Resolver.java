package app;

import app.layout.Static;

import java.util.Vector;

/** Gives each attached layout its slot: the place it holds in the attached list. */
public final class Resolver {

    public static Resolver RESOLVER;

    private final Vector layouts = new Vector();

    static {
        Static.regClass(358);
        cinitclone();
    }

    public static void cinitclone() {
        RESOLVER = new Resolver();
    }

    public static void clears() {
        RESOLVER = null;
    }

    /** A layout attached again keeps its slot. */
    public final int attach(LayoutState layout) {
        // indexOf compares with equals, so a layout equal to one already attached gets that same
        // slot back.
        int slot = layouts.indexOf(layout);
        if (slot < 0) {
            layouts.addElement(layout);
            // The new layout went to the end, so the first one attached gets slot 0.
            slot = layouts.size() - 1;
        }
        return slot;
    }
}
