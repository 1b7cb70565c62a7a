package app;

import app.main.Constants;

import java.util.Vector;

public final class LayoutBuffer
			implements Layoutable {

	/** The texts waiting to be shown, the one showing first. */
	public final Vector history = new Vector();
	/** The linked texts (those given a key), kept for their key's action. */
	public final Vector linked = new Vector();
	/** The text showing now, its type, and the x its text starts at. */
	public LayoutItem current;
	public int lastIndex;
	public int offset;

	/** Starts showing the current text at the left margin. */
	public final void refresh() {
		offset = 4;
	}

	/**
	 * One frame: a text wider than the screen scrolls left; the current text leaves when its
	 * ticks run out and the next one starts.
	 */
	public final void update() {
		if (current == null) return;
		if (offset + GameFont.regular.stringWidth(current.text) > Constants.screenWidth - 4 && Constants.tick % 2 == 0) offset--;
		current.width--;
		if (current.width <= 0) {
			history.removeElement(current);
			current = history.size() > 0 ? (LayoutItem) history.firstElement() : null;
			if (current != null) refresh();
		}
	}

	public final void paint(GameGraphics g, int y) {
		if (current == null) return;
		g.setColor(0x000000);
		g.fillRect(0, y - 1, Constants.screenWidth, GameFont.regular.getHeight() + 2);
		GameFont.regular.drawString(g, current.text, offset, y, 0);
		LayoutTask task = GameScreen.getInstance().task;
		if (task != null && task.item == current) {
			g.setColor(0xffff00);
			g.drawLine(offset + task.margin, y + GameFont.regular.getHeight(), offset + task.margin + task.length, y + GameFont.regular.getHeight());
		}
	}
	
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
			r.spacing = Constants.tick;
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
			linked.addElement(r);
			if (Constants.active && Constants.ready) GameScreen.getInstance().task = new LayoutTask(GameScreen.getInstance(),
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
				&& Constants.screenWidth - 50 > offset + 155) {
			GameScreen.getInstance().task.length = Constants.screenWidth - offset - 50;
			GameScreen.getInstance().task.margin = 35;
		}
	}
}
