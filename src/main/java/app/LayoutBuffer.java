package app;

import app.main.Constants;

public final class LayoutBuffer
			implements Layoutable {
	
	/**
	 * Sets item width from textStart: 0 uses text length, 1 is effectively unbounded, 3 fixes 300;
	 * width is never below 70 unless textStart is 3.
	 */
	public final void layoutText(String theText,
			int textStart,
			LayoutKey theLinks,
			boolean theFlag) {
		lastIndex = textStart;
		// keep the history short by dropping the oldest entry
		if (history.size() > 10) history.removeElementAt(0);
		if (history.size() > 0) history.lastElement();
		LayoutItem r = new LayoutItem(theText);
		if (lastIndex == 0) r.width = theText.length();
		if (r.width < 70) r.width = 70;
		if (lastIndex == 1) r.width = 10000000;
		if (lastIndex == 3) {
			r.width = 300;
			r.spacing = Spacing.current();
			r.textLength = theText.length();
			// Clamps textLength to 15..100, e.g. a 120-char text gives 100, a 5-char text gives
			// 15.
			if (r.textLength < 15) r.textLength = 15;
			if (r.textLength > 100) r.textLength = 100;
			r.limit = r.textLength;
		}
		if (theLinks != null) {
			r.key = theLinks;
			r.wrap = theFlag;
			Constants.putLayout(r);
			if (Constants.active && Constants.ready) LayoutHost.instance.task = new LayoutTask(LayoutSource.instance,
					this, 
					1000, 
					r);	
		}
		// Linked items join history only when Constants.ready; unlinked items always join.
		if ((theLinks != null
					&& Constants.ready)
					|| theLinks == null) history.addElement(r);
		if (history.size() == 1) {
			current = (LayoutItem) history.firstElement();
			refresh();
		}
		// Only resizes the task created above, and only if at least 155 past offset remains after
		// a 50 margin.
		if (Constants.active
				&& theLinks != null
				&& Constants.ready
				&& Constants.displayWidth - 50 > offset + 155) {
			LayoutHost.instance.task.length = Constants.displayWidth - offset - 50;
			LayoutHost.instance.task.margin = 35;
		}
	}
}
