package unnamed;

import main.AppContext;

public final class MenuTextures {
    /**
     * Placed 71 pixels in from the right edge and one pixel below the top of the bottom bar.
     */
    private MenuComponent menuTexture = new MenuComponent(Assets.menuBackground, AppContext.screenWidth - 71, AppContext.screenHeight - Layout.barHeight + 1);
    private boolean active;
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
        // Three slots, one per item state.
        itemStates = new int[3];
    }

    // Checks whether the last position has passed the limit for the current direction.
    private boolean isLimitReached() {
        int[] counts;
        // Moving down, this returns true while the last position is still above screenHeight.
        // Moving up, it returns true while the last position is below topLimit. It returns false
        // once that bound is reached.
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
}
