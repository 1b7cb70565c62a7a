package unnamed;

/** Takes an event: its code and what comes with it. */
public interface Observer {
    /**
     * code says which event; data may carry nothing.
     */
    void onEvent(int code, Object data);
}
