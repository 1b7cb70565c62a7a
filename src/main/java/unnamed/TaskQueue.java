package unnamed;

import java.util.Vector;

public final class TaskQueue implements Runnable {

    private final Vector items;
    private Host host;

    public TaskQueue(Host host) {
        this.host = host;
        this.items = new Vector();
    }

    public final void add(Task e) {
        items.addElement(e);
    }

    @Override
    public final void run() {
        while (host.running) {

            try {
                if (host.active) {
                    while (items.size() > 0) {
                        Task e = (Task) (items.elementAt(0));
                        // Removing index 0 after reading it keeps tasks in the order they were
                        // added.
                        items.removeElementAt(0);
                        Host.process(host, e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            try {
                // Sleeping 10 ms between passes keeps the loop from spinning while the host is
                // idle.
                Thread.sleep(10L);
            } catch (Exception ex) {
            }
        }
    }

}
