package app;

import app.layout.Static;

/**
 * The player's own character and stats, as the server sends them.
 */
public final class Player extends Char {

    private static Player instance;

    public int hp;
    public int maxHp;
    public long potential;
    public int hpStat;
    public int mpStat;
    public int damage;
    public int defence;

    static {
        Static.regClass(203);
        cinitclone();
    }

    /**
     * This is created on first use; after clears(), the next call makes a fresh Player with every
     * stat at zero.
     */
    public static Player getInstance() {
        if (instance == null) {
            instance = new Player();
        }
        return instance;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
