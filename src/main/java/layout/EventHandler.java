package layout;

/** Receives the screen events, each with its number and data. */
public interface EventHandler {
    /**
     * data is typed Object, so a handler casts it to what the event carries.
     */
    void onEvent(int event, Object data);
}
