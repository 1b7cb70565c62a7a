package app;

/** An element of a refreshed list; updating it marks it to be drawn again. */
public final class Element {
    public String text;
    public boolean changed;

    public Element(String text) {
        this.text = text;
    }

    public final void update() {
        changed = true;
    }
}
