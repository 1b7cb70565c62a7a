package unnamed;

/**
 * What the scenes ask about the player: how many items the bag holds (message 27) and the level.
 */
public final class PlayerData {

    private static PlayerData instance;

    /** the player's level; the server does not send it, so it stays 0 */
    public int level;

    static {
        Static.regClass(511);
        cinitclone();
    }

    public static void cinitclone() {
        instance = null;
    }

    public static void clears() {
        instance = null;
    }

    /**
     * Created on first use, and again after clears.
     */
    public static PlayerData getInstance() {
        if (instance == null) {
            instance = new PlayerData();
        }
        return instance;
    }

    /**
     * Counts only filled slots, and 0 when there is no player. For example, a 10-slot bag with 3
     * items gives 3.
     */
    public final int getItemCount() {
        Player player = Player.current();
        int count = 0;
        if (player != null) {
            for (int i = 0; i < player.bag.length; i++) {
                if (player.bag[i] != null) {
                    count++;
                }
            }
        }
        return count;
    }
}
