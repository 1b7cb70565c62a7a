package b;

/** Shows a configuration's state once it has been loaded. */
public interface StateRenderer {
    /**
     * May be given null when nothing was saved.
     */
    void render(Object state);
}
