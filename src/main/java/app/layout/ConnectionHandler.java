package app.layout;

/**
 * What the session tells the game: a message arrived, a connect failed.
 */
public interface ConnectionHandler {

    void onMessage(Message message);

    /**
     * secondary is true when the failing session is the second instance.
     */
    void onConnectionFail(boolean secondary);

    /** Acts on a message that arrived (the game calls it between frames). */
    void handle(Message message) throws java.io.IOException;
}
