package layout;

/**
 * A target a boss mob binds its hits to: its map position (bindPosition across, bindSize down)
 * and the hits it has taken.
 */
public final class LayoutNode {

    public int bindPosition;
    public int bindSize;
    /** Hits bound so far and the damage they carried. */
    public int hits;
    public int damageTaken;
    public boolean lastCritical;

    public LayoutNode(int x, int y) {
        bindPosition = x;
        bindSize = y;
    }

    /**
     * Takes one hit of the given damage; a miss counts as a hit that carries no damage.
     */
    public final void bindTile(int damage, int type, boolean critical, boolean miss) {
        // A miss still counts as a hit and still sets lastCritical.
        hits++;
        lastCritical = critical;
        if (!miss) {
            damageTaken += damage;
        }
    }
}
