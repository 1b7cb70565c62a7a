package layout;

import app.layout.Static;
import app.main.Constants;

/**
 * The player's idle spell, which the value reporter (LayoutWorker) reports: currentMode is the
 * map the player is on, currentCount the seconds without a key or a touch there.
 */
public final class SharedState {

    public static int currentMode;
    public static int currentCount;
    private static long lastInput;

    static {
        Static.regClass(67);
        cinitclone();
    }

    /** Once a frame on the game screen: input ends the spell, each idle second syncs the reporter. */
    public static void update(int mapId) {
        long now = System.currentTimeMillis();
        currentMode = mapId;
        boolean input = Constants.touchDown;
        for (int i = 0; i < Constants.keyHeld.length; i++) {
            input = input || Constants.keyHeld[i];
        }
        // lastInput 0 means no update has run yet, so idle timing starts now.
        if (input || lastInput == 0) {
            currentCount = 0;
            lastInput = now;
        } else if (now - lastInput >= (currentCount + 1) * 1000L) {
            currentCount++;
            LayoutWorker.isReady();
        }
    }

    /**
     * Nothing to set; the fields start at Java's defaults.
     */
    public static void cinitclone() {
    }

    public static void clears() {
        currentMode = 0;
        currentCount = 0;
        lastInput = 0;
    }
}
