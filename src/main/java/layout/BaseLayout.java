package layout;

/**
 * A boss mob that jumps at its target: its state checks, drawn only while the camera shows it.
 */
public abstract class BaseLayout extends LayoutElement {

    /** Whether the camera shows it. */
    public abstract boolean isWithinRange();

    /** Called every tick. */
    public abstract void onTick();

    /** Whether it jumps again after landing. */
    public abstract boolean isReady();

    /** Whether it is alive. */
    public abstract boolean hasItems();

    /**
     * Package-private, so only classes in the layout package can implement it.
     */
    abstract boolean isSpecialCode();

    /** Starts a jump. */
    public abstract void resetState();

    /** Jump height. */
    public abstract int getLimit();

    /** Ends the jump. */
    public abstract void clearFlag();
}
