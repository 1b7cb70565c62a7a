package app;

import app.layout.Message;
import app.layout.SocketConnection;

import java.util.Vector;

public final class Dispatcher implements Runnable {
    private SocketConnection target;
    private final Vector queue;

    /**
     * Stores target and creates a queue into a <code>Vector</code> object.
     */
    // The dispatcher.
    public Dispatcher(final SocketConnection wrapper) {
        // Store wrapper.
        this.target = wrapper;
        // Create the event queue.
        this.queue = new Vector();
    }

    /**
     * Exposes the live queue, not a copy.
     */
    public static Vector getQueue(Dispatcher dispatcher) {
        return dispatcher.queue;
    }

    /**
     * Adds a event to event's queue.
     *
     * @param event Event to be added to the event's queue.
     */
    public final void enqueue(
            Message event) {
        // Events queue even while disabled and are dispatched once enabled is set again.
        this.queue.addElement(event);
    }

    // The running loop.
    public final void run() {
        // Checked once per pass, so the queue drains fully before a cleared alive flag stops the
        // thread.
        while (target.connected) {
            try {
                // If enabled flag is true.
                if (target.enabled) {
                    // While have events.
                    while (queue.size() > 0) {
                        // Get next event.
                        var event = (Message) queue
                                .elementAt(0);
                        // Removing only after reading keeps strict first-in, first-out order.
                        queue.removeElementAt(0);
                        // Dispatch the event to the wrapper.
                        SocketConnection.doWrite(target, event);
                    }
                }
            } catch (Exception e) {
                // A failing event is already removed, so the loop skips it and continues with the
                // rest of the queue.
                e.printStackTrace();
                continue;
            }
            try {
                // Sleep by 10 miliseconds.
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
    }
}
