package game;

import app.layout.Static;

import java.util.Vector;

/**
 * The frame effects playing on the game screen: every frame each is updated, then drawn
 * through a draw event.
 */
public abstract class SlotList {

    public static Vector registry;

    static {
        Static.regClass(310);
        cinitclone();
    }

    /** Advances the effect one tick; it removes itself from the registry when it is done. */
    public abstract void update();

    /** Draws the effect for the given draw event. */
    public abstract void handle(SlotEvent event);

    /** Updates every effect; the ones that finish leave the registry. */
    public static void updateAll() {
        // Goes backwards, since update() can remove its effect from the registry.
        for (int i = registry.size() - 1; i >= 0; i--) {
            // Skips indices past the end when one update has removed more than its own effect.
            if (i < registry.size()) {
                ((SlotList) registry.elementAt(i)).update();
            }
        }
    }

    /** Draws every effect in one pass. */
    public static void paintAll(SlotEvent event) {
        // Reset for each pass, so every pass counts toward its limit from zero.
        Slots.drawCount = 0;
        for (int i = 0; i < registry.size(); i++) {
            ((SlotList) registry.elementAt(i)).handle(event);
        }
    }

    public static void cinitclone() {
        registry = new Vector();
    }

    public static void clears() {
        registry = null;
    }
}
