package app;

/** Links a layout to the slot the resolver gave it. */
public final class Binding {
    /**
     * Both are set by the resolver; a new Binding has null and slot 0.
     */
    public LayoutState layout;
    public int slot;
}
