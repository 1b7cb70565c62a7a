package app.layout;

import app.Char;
import app.Player;

import java.util.Vector;

/**
 * The characters zone avoidance (PageSwitcher) watches: the names the player picked from the zone's
 * characters; one of them met in the zone is avoided unless it is the player's own character.
 */
public final class CharFilter {

    public static Vector names;

    static {
        Static.regClass(254);
        cinitclone();
    }

    /** Watched: the player picked this character's name. */
    public static boolean isWatched(Char c) {
        // Names compare through equals, so another character with the same name matches too.
        return names.contains(c.name);
    }

    /** Avoided: a watched character other than the player's own. */
    public static boolean isNotPlayer(Char c) {
        // This tests only that the id differs from the player's.
        return c.id != Player.getInstance().id;
    }

    public static void cinitclone() {
        names = new Vector();
    }

    public static void clears() {
        names = null;
    }
}
