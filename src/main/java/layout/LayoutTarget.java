package layout;

/**
 * Where a boss mob's attack goes: the target's map position when the attack was ordered
 * (x across, y down).
 */
public final class LayoutTarget {

    public int x;
    public int y;

    public LayoutTarget(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
