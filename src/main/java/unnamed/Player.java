package unnamed;

/** The player's character, with its stats and bag (messages 20, 27, 28). */
public final class Player extends GameCharacter {

    /**
     * Set only by setCurrent. current() and getCurrent() return the same player.
     */
    private static Player current;

    public long potential;
    public int hpStat;
    public int mpStat;
    public int damage;
    public int defence;
    /**
     * Starts empty rather than null, so bag.length can always be read. Slots may hold null.
     */
    public Item[] bag = new Item[0];

    static {
        Static.regClass(402);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        current = null;
    }

    public Player(int id, String name, int x, int y) {
        super(id, name, x, y);
    }

    public static Player current() {
        return current;
    }

    public static Player getCurrent() {
        return current;
    }

    public static void setCurrent(Player player) {
        current = player;
    }
}
