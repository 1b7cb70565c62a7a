package unnamed;

import java.util.Vector;

/**
 * The lists ActionFlags prunes: entries (the zone's characters, GameCharacter, which
 * GameScreen.setCharacters hands on), mobs and items (the game's world keeps neither).
 */
public final class Registry {

    public static Vector entries;
    public static Vector mobs;
    public static Vector items;

    static {
        Static.regClass(515);
        cinitclone();
    }

    /**
     * clears leaves all three lists null, so any use before the next cinitclone throws.
     */
    public static void cinitclone() {
        entries = new Vector();
        mobs = new Vector();
        items = new Vector();
    }

    public static void clears() {
        entries = null;
        mobs = null;
        items = null;
    }
}
