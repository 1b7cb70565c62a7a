package layout;

/**
 * Where a boss mob's attack goes: the target's map position when the attack was ordered
 * (position across, mark down).
 */
public final class LayoutTarget {

    public int position;
    public int mark;

    public LayoutTarget(int position, int mark) {
        this.position = position;
        this.mark = mark;
    }
}
