package unnamed;

/** Where outgoing messages go: the session queues them for its send loop. */
public interface ClientListener {

    /**
     * Called once for each outgoing message; the session queues it for its send loop.
     */
    void onData(Message message);
}
