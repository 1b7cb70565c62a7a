package layout;

import app.main.Constants;

/** Asks the canvas to paint the current screen again. */
public final class ScreenManager {

    public static void refresh() {
        // repaint only asks for a paint; the canvas paints later, on its own call.
        Constants.START_SCREEN.repaint();
    }
}
