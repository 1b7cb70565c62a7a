package app;

/**
 * Makes the handler a session gives the messages it receives to.
 */
public final class HandlerFactory {

    public static MessageHandler create() {
        // A new handler on every call, so sessions never share one.
        return new MessageHandler();
    }
}
