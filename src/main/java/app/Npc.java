package app;

import javax.microedition.lcdui.Image;

/**
 * A non-player character that talks to the player in a box at the bottom of the screen.
 */
public final class Npc {

    public final String name;
    public final Image avatar;

    /**
     * avatar may be null, as it is for speakers that MessageHandler creates from an id.
     */
    public Npc(String name, Image avatar) {
        this.name = name;
        this.avatar = avatar;
    }
}
