package b;

import java.util.Vector;

public final class QueueDrainer implements Task{

	// Once the current item is idle and has waited its limit of ticks, drop it and dispatch the next one.
	public final void drain() {
		// Nothing advances while the queue is empty or the current item is busy, so ticks stay
		// frozen.
		if (pending.size() == 0 || current.busyCount != 0) {
			return;
		}

		ticks++;
		if (ticks >= current.limit) {
			ticks = 0;
			// Index 0 is assumed to hold the current item.
			pending.removeElementAt(0);

			if (pending.size() != 0) {
				current = (QueueItem) pending.firstElement();
				dispatch();
			}
		}
	}

	private Vector pending = new Vector();
	private QueueItem current;
	private int ticks;

	private void dispatch() {
		current.action.run();
	}
}
