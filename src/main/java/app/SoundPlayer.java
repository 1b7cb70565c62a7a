package app;

import javax.microedition.media.Manager;

/**
 * The short click the menus play when an entry is chosen or a menu closes.
 */
public final class SoundPlayer {

    public static void play() {
        try {
            // MIDI note 76 plays for 40 ms at volume 50 of 100.
            Manager.playTone(76, 40, 50);
        } catch (Exception e) {
            // a phone without tones stays silent
        }
    }
}
