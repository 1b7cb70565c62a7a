package app;

/** An element of a refreshed list; updating it marks it to be drawn again. */
public final class Element {
    public boolean changed;

    public final void update() {
        // Only sets the mark; nothing here clears it.
        changed = true;
    }
}
