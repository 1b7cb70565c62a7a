package app.layout;

/**
 * Where outgoing messages go: the session queues them for its send loop.
 */
public interface MessageChannel {

    /**
     * Queues the message only; it goes out later from the session's send loop.
     */
    void sendMessage(Message message);
}
