package layout;

/**
 * A boss mob that takes an attack order on a target and plays it out tick by tick.
 */
public abstract class LayoutBase extends LayoutElement {

    /** Takes an attack order on the target. */
    public abstract void advance(LayoutTarget target);

    /** Takes a new hp value. */
    public abstract void setValue(short value);

    /** Steps the animation along the given frames. */
    public abstract void readFrom(int[] values);

    /** Plays one tick of the attack. */
    public abstract void apply();

    /** Ends the attack. */
    public abstract void clear();
}
