package unnamed;

/**
 * A character in the zone: the player or another one the server lists (message 22). Its
 * position moves towards its target while walking (state 5) or flying (state 4); entity updates
 * (message 31) set the target, jump it (state 2) or stop it (state 0).
 */
public class GameCharacter {

    /** kind of a boss character */
    public static final int KIND_BOSS = 5;
    /** dots walked per frame */
    public static final int SPEED = 4;

    public int id;
    public String name;
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public int state;
    public int kind;
    /** a rank no message sets yet (message 22 has none); ActionFlags.pruneEntries (RemoveChar) keeps only bosses without one */
    public int priority;
    public int direction = 1;
    public int hp;
    public int maxHp;
    /** the ten containers (1 to 10) filled by entity updates, their amounts and their flags */
    public Item[][] containers = new Item[11][];
    public int[][] amounts = new int[11][];
    public byte[] containerFlags = new byte[11];

    public GameCharacter(int id, String name, int x, int y) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.targetX = x;
        this.targetY = y;
    }

    public static Player getPlayer() {
        return Player.current();
    }

    /**
     * index must be 0 to 10, or the array store throws.
     */
    public final void updateContainer(Item[] items, int[] counts, byte index, byte flag) {
        containers[index] = items;
        amounts[index] = counts;
        containerFlags[index] = flag;
    }

    /** Moves one frame's step towards the target while walking or flying; stops there. */
    public final void update() {
        // Only walking (5) and flying (4) move; other states are left to entity updates.
        if (state != 4 && state != 5) {
            return;
        }
        int dx = targetX - x;
        int dy = targetY - y;
        if (dx != 0) {
            // Facing changes only on horizontal movement; a purely vertical step keeps it.
            direction = dx > 0 ? 1 : -1;
        }
        // Each axis moves at most SPEED dots a frame; e.g. dx 10 and dy -2 move +4 and -2.
        x += Math.max(-SPEED, Math.min(SPEED, dx));
        y += Math.max(-SPEED, Math.min(SPEED, dy));
        // Both axes must arrive before it stops; e.g. dx 10 takes three frames: 4, 4, 2.
        if (x == targetX && y == targetY) {
            state = 0;
        }
    }
}
