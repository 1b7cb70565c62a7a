package game;

import app.layout.Static;

/**
 * The frame effects the server can ask for, by number from 1: effect n plays sheet n. drawCount
 * counts the draws of the current pass.
 */
public final class Slots {

    public static final int COUNT = 5;

    public static SlotHost[] hosts;
    public static int drawCount;

    static {
        // Runs before cinitclone, so the class is registered before its fields are set.
        Static.regClass(311);
        cinitclone();
    }

    /** Makes the effects' frames; the game screen calls it once before it plays any. */
    public static void load() {
        // Index i holds effect i + 1. Hosts already made are kept, so calling load twice makes no
        // new frames.
        for (int i = 0; i < COUNT; i++) {
            if (hosts[i] == null) {
                hosts[i] = new SlotHost(i + 1);
            }
        }
    }

    public static void cinitclone() {
        hosts = new SlotHost[COUNT];
        drawCount = 0;
    }

    /**
     * After clears, hosts is null; cinitclone must run again before load.
     */
    public static void clears() {
        hosts = null;
        drawCount = 0;
    }
}
