package app;

import app.main.Constants;

/**
 * A screen of the game: the canvas (Constants) updates, paints and passes input to the current one.
 */
public class Screen {

    /** Height of a one-line text field in a form. */
    public static int itemHeight = 20;

    /** Soft buttons: left and right soft keys, centre the fire key; touch screens draw them at x, y. */
    public Command left;
    public Command center;
    public Command right;

    /** The chat popup shown over this screen, if any. */
    public Layout popup;

    /** Makes this the screen the canvas updates, paints and sends input to. */
    public void switchToMe() {
        // Switching to the screen already shown keeps lastScreen pointing at the one before it.
        if (Constants.currentScreen != this) {
            GameScreen.lastScreen = Constants.currentScreen;
        }
        Constants.currentScreen = this;
    }

    /** Called once per frame before update() to act on the keys and pointer of the frame. */
    public void updateKey() {
        // the soft keys, the fire key and taps on the buttons run the screen's commands
        if (left != null && (Constants.keyPressed[12] || Command.isPressed(left))) {
            // Because of else-if, at most one command runs a frame: left before right before
            // centre.
            left.activate();
        } else if (right != null && (Constants.keyPressed[13] || Command.isPressed(right))) {
            right.activate();
        } else if (center != null && (Constants.keyPressed[5] || Command.isPressed(center))) {
            center.activate();
        }
    }

    /** Called once per frame. */
    public void update() {
    }

    /** A key the user pressed, as its MIDP key code. */
    public void keyPress(int keyCode) {
    }

    /**
     * Draws only the soft buttons, and a null command is not drawn.
     */
    public void paint(GameGraphics g) {
        // keypads show the soft buttons at the bottom corners and the centre, touch screens at x, y
        int y = Constants.screenHeight - Command.HEIGHT - 2;
        // On keypads the buttons sit 2 pixels above the bottom edge: 2 from the left, centred, or
        // 2 from the right.
        if (left != null) {
            left.paint(g, Constants.isTouch ? left.x : 2, Constants.isTouch ? left.y : y);
        }
        if (center != null) {
            center.paint(g, Constants.isTouch ? center.x : Constants.centerX - Command.WIDTH / 2, Constants.isTouch ? center.y : y);
        }
        if (right != null) {
            right.paint(g, Constants.isTouch ? right.x : Constants.screenWidth - Command.WIDTH - 2, Constants.isTouch ? right.y : y);
        }
    }
}
