package unnamed;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

import main.GameMidlet;

/** The click a menu makes when an item is chosen or it closes. */
public final class UiSound {

    public static void play() {
        // Display.getDisplay needs the MIDlet, so before it exists no sound is played.
        if (GameMidlet.instance != null) {
            AlertType.CONFIRMATION.playSound(Display.getDisplay(GameMidlet.instance));
        }
    }
}
