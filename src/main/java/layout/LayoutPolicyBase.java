package layout;

/**
 * A boss mob at (extent, baseLimit) that walks to its target in steps of minStep across and
 * crossStep down, then attacks it. stateFlag: 2 stands, 3 attacks, 5 has finished an attack.
 */
public abstract class LayoutPolicyBase extends LayoutElement {

    public int extent;
    public int baseLimit;
    /**
     * At 5 an attack is finished and waits for onStop to end it.
     */
    public int stateFlag;
    public int minStep;
    public int crossStep;
    /** Direction it faces (1 right, -1 left), and ticks into the attack. */
    public int cursorDelta;
    public int phase;
    /** 1 while it must still walk to the target. */
    public int pendingWidth;
    public int pendingHeight;
    public int pendingDepth;
    /**
     * The target is another LayoutPolicyBase, the type layoutSlots takes.
     */
    public LayoutPolicyBase pendingTarget;

    /** Top of the sprite. */
    public abstract int getSpanLimit();

    public abstract boolean isValid();

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    /** Ends a finished attack. */
    public abstract void onStop();

    /** Height of the sprite. */
    public abstract int getMinSpan();

    /** Takes an attack order on the target. */
    public abstract void layoutSlots(LayoutPolicyBase view);
}
