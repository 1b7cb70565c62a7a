/*
 * Buffers outgoing messages and, on its own thread, sends them in arrival order through the host
 * socket client while the host keeps running. Messages build up until the host's encrypting flag
 * is set, and are then drained oldest first.
 */
package unnamed;

import java.util.Vector;

public final class TaskQueue implements Runnable {

    private final Vector items;
    private SocketClient host;

    public TaskQueue(SocketClient host) {
        this.host = host;
        this.items = new Vector();
    }

    /** The live queue of messages waiting to be sent. */
    static Vector getQueue(TaskQueue queue) {
        return queue.items;
    }

    public final void add(Message e) {
        items.addElement(e);
    }

    @Override
    public final void run() {
        while (host.running) {

            try {
                if (host.encrypting) {
                    while (items.size() > 0) {
                        Message message = (Message) items.elementAt(0);
                        items.removeElementAt(0);
                        SocketClient.sendMessage(host, message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After an exception the loop goes straight back to the queue and skips the 10 ms
                // pause.
                continue;
            }

            try {
                Thread.sleep(10L);
            } catch (Exception ex) {
            }
        }
    }

}
