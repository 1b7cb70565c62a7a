package app;

import app.layout.Static;
import app.main.Constants;

import javax.microedition.lcdui.Image;

public final class MenuTextures {

    /**
     * The game screen's menu button, 71 pixels in from the right edge.
     * The height is the screen height less the menu bar, plus one row; for example, 480 - 40 + 1 =
     * 441.
     */
    public MenuButton menuButton = new MenuButton(menuTexture1,
            Constants.screenWidth
            - 71,
            Constants.screenHeight
            - BAR_HEIGHT
            + 1);

    /** Height of the bar at the bottom of the game screen the menu button sits on. */
    public static final int BAR_HEIGHT = 40;

    public static Image menuTexture1;
    public static Image menuTexture2;

    private int[] slots;
    private int[] sourceValues = new int[1];
    private boolean forceCheck;
    private int threshold;

    private boolean visible;

    private int menuState;

    public int cachedValue;

    private int selectedIndex;

    static {
        Static.regClass(20);
        cinitclone();
    }

    // Loads the shared menu button textures.
    public static void cinitclone() {
        menuTexture1 = b.XorImageLoader.loadImage("/mainImage/myTexture2dbtMenu1.png");
        menuTexture2 = b.XorImageLoader.loadImage("/mainImage/myTexture2dbtMenu2.png");
    }

    public MenuTextures() {
        // Holds exactly three entries.
        slots = new int[3];
    }

    // In force mode, true while the last value is above the screen height limit; otherwise true while it exceeds the threshold.
    private boolean isWithinLimits() {
        int[] values;
        // With forceCheck set, the result is true only when the last value is below SCREEN_HEIGHT;
        // otherwise it is true only when it is above threshold. An empty sourceValues array throws
        // ArrayIndexOutOfBoundsException.
        if (forceCheck
                || (values = sourceValues)[values.length
                - 1]
                <= threshold) {
            if (forceCheck) {
                int[] current = sourceValues;
                if (current[current.length - 1]
                        < Constants.screenHeight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static void clears() {
        menuTexture1 = null;
        menuTexture2 = null;
    }
}
