package unnamed;

import main.AppContext;

/**
 * A panel shown over the screen it was opened from, with up to three soft buttons: the left
 * soft key runs the left one, fire the middle one, the right soft key the right one, and a tap
 * runs the one it hits. Closing it returns to that screen.
 */
public class BasePanel extends GameScreen {

    public MenuItem leftButton;
    public MenuItem middleButton;
    public MenuItem rightButton;
    /** the screen it was opened over, drawn behind it */
    public GameScreen lastScreen;
    public boolean overlayShown;
    /** true while it has a soft button that takes the keys */
    public boolean overlayBlocking;

    /**
     * Remembers the screen below only when opened from another one. Reopening it while it is shown
     * keeps the first one, so closing never returns to itself.
     */
    public void switchToMe() {
        if (current != this) {
            lastScreen = current;
        }
        overlayShown = true;
        // Keys go to the panel only while it has at least one soft button.
        overlayBlocking = leftButton != null || middleButton != null || rightButton != null;
        super.switchToMe();
    }

    /** Closes the panel and returns to the screen it was opened over. */
    public void dispose() {
        overlayShown = false;
        // The earlier screen comes back only while this panel is still current; otherwise current
        // is left as it is.
        if (current == this) {
            current = lastScreen;
        }
    }

    public final boolean isPopupVisible() {
        return overlayShown;
    }

    public final void update() {
        onDestroy();
    }

    /** One frame: runs the soft button whose key was pressed or that was tapped. */
    public void onDestroy() {
        MenuItem chosen = null;
        // Keys win over a tap, and left wins over fire, which wins over right, when several are
        // down in one frame.
        if (AppContext.keys[12] && leftButton != null) {
            chosen = leftButton;
        } else if (AppContext.keys[5] && middleButton != null) {
            chosen = middleButton;
        } else if (AppContext.keys[13] && rightButton != null) {
            chosen = rightButton;
        } else if (AppContext.pointerReleased) {
            if (leftButton != null && leftButton.isTouched()) {
                chosen = leftButton;
            } else if (middleButton != null && middleButton.isTouched()) {
                chosen = middleButton;
            } else if (rightButton != null && rightButton.isTouched()) {
                chosen = rightButton;
            }
        }
        // Input is cleared every frame, whether or not a button was chosen. It happens before
        // perform, so the key or tap does not reach the screen the action opens.
        AppContext.resetInput();
        if (chosen != null) {
            UiSound.play();
            chosen.perform();
        }
    }

    public final void paint(GameGraphics g) {
        // The earlier screen is painted first so the panel appears on top of it.
        if (lastScreen != null) {
            lastScreen.paint(g);
        }
        draw(g);
    }

    /** Draws the soft buttons; without touch they sit in the bottom corners and the middle. */
    public void draw(GameGraphics g) {
        // The bottom row sits 2 dots above the screen edge. On a touch screen the buttons keep
        // their own x and y.
        int y = AppContext.screenHeight - MenuItem.HEIGHT - 2;
        if (leftButton != null) {
            if (!AppContext.touchScreen) {
                leftButton.x = 2;
                leftButton.y = y;
            }
            leftButton.paint(g);
        }
        if (middleButton != null) {
            if (!AppContext.touchScreen) {
                middleButton.x = AppContext.screenWidth / 2 - MenuItem.WIDTH / 2;
                middleButton.y = y;
            }
            middleButton.paint(g);
        }
        if (rightButton != null) {
            if (!AppContext.touchScreen) {
                rightButton.x = AppContext.screenWidth - MenuItem.WIDTH - 2;
                rightButton.y = y;
            }
            rightButton.paint(g);
        }
    }
}
