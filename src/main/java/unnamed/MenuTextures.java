/*
 * Holds the bottom-bar menu button and its two images, which are loaded once when the class
 * initializes, after Static.regClass runs. update presses the button when a touch lands on it, and
 * paint draws either the normal or the pressed image with a label over it. clears drops both
 * images, and initTextures loads them again.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class MenuTextures {
    /**
     * For a 240x320 screen the button sits at (169, 290), one pixel below the top edge of the
     * 31-pixel bar; the static block has already loaded the image by the time this initializer
     * runs.
     */
    public MenuComponent button = new MenuComponent(menuButtonImage1, AppContext.screenWidth - 71, AppContext.screenHeight - BAR_HEIGHT + 1);
    private boolean active;
    /** height of the bottom bar the menu button sits on */
    public static final int BAR_HEIGHT = 31;
    private static Image menuButtonImage1;
    private static Image menuButtonImage2;
    private int[] itemStates;
    private int[] positions = new int[1];
    private boolean movingDown;
    private int topLimit;
    private int currentIndex;
    public int selectedItem;
    private int itemCount;

    static {
        Static.regClass(20);
        initTextures();
    }

    public static void initTextures() {
        menuButtonImage1 = ImageLoader.loadImage("/mainImage/myTexture2dbtMenu1.png");

        menuButtonImage2 = ImageLoader.loadImage("/mainImage/myTexture2dbtMenu2.png");

    }

    public MenuTextures() {
        itemStates = new int[3];
    }

    // Checks whether the last position has passed the limit for the current direction.
    private boolean isLimitReached() {
        int[] counts;
        // Moving up, the limit is reached once the last position is above topLimit (e.g. 50 > 40);
        // moving down, it is reached while that position is still below the screen height.
        if (movingDown
                || (counts = positions)[counts.length
                - 1]
                <= topLimit) {
            if (movingDown) {
                int[] innerCounts = positions;
                if (innerCounts[innerCounts.length - 1]
                        < AppContext.screenHeight) {
                    return true;
                }
            }
            return false;
        } else
            return true;
    }

    /** Presses the menu button when a tap lands on it. */
    public final void update() {
        if (button.visible && AppContext.isTouched(button.image, 0, button.x, button.y)) {
            button.press();
        }
    }

    /** Draws the menu button, in its pressed look while the pointer is down on it. */
    public final void paint(GameGraphics g) {
        if (!button.visible) {
            return;
        }
        // The pressed look follows the pointer over the button image's area, whether or not update
        // has pressed the button.
        boolean down = AppContext.pointerDown
                && AppContext.pointerInRect(button.y, button.x, button.image.getWidth(), button.image.getHeight());
        g.drawImage(down ? menuButtonImage2 : menuButtonImage1, button.x, button.y, 0);
        // Vertical centering: an image 30 high with a font 14 high puts the text at button.y + 8.
        GameFont.normalFont.drawString(g, Strings.menuLabel, button.x + button.image.getWidth() / 2,
                button.y + (button.image.getHeight() - GameFont.normalFont.getHeight()) / 2, 2, GameFont.borderFont);
    }

    public static void clears() {
        menuButtonImage1 = null;
        menuButtonImage2 = null;
    }
}
