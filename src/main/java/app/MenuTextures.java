package app;

import app.main.Constants;

public final class MenuTextures {

    /**
     * The height is the screen height less the menu bar, plus one row; for example, 480 - 40 + 1 =
     * 441.
     */
    private TextureLoader loader = new TextureLoader(MenuStyles.DEFAULT_STYLE,
            Constants.SCREEN_WIDTH
            - 71,
            Constants.SCREEN_HEIGHT
            - MenuBar.HEIGHT
            + 1);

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
        menuTexture1 = Resources.loadTexture("/mainImage/myTexture2dbtMenu1.png");
        menuTexture2 = Resources.loadTexture("/mainImage/myTexture2dbtMenu2.png");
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
                        < Constants.SCREEN_HEIGHT) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
