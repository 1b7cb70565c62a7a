/*
 * Keeps one shared scroll state for a single label and advances it once per drawScrolling call, so
 * it suits one label drawn every frame. A new text or width restarts the cycle, reset zeroes the
 * counters, and clears also forgets the stored text and width.
 */
package unnamed;

import main.AppContext;

public final class SearchIndex {

	private static boolean changed;
	private static int index;
	private static int count;
	private static String key;
	private static int size;

	static {
		Static.regClass(25);
		cinitclone();
	}

	public static void cinitclone() {
		key = "";
	}

	public static void reset() {
		index = 0;
		count = 0;
		changed = false;
	}

	/**
	 * Draws text clipped to the given area. Text wider than the area scrolls
	 * back and forth, pausing at each end; otherwise it is drawn centred.
	 */
	public static void drawScrolling(GameGraphics g, String text, int x, int y, int span, int height, GameFont font) {
		// Width is compared as well as text, so the same text in a font of another width also
		// restarts scrolling.
		if (size != font.stringWidth(text) || !text.equals(key)) {
			key = text;
			index = 0;
			size = font.stringWidth(text);
			changed = false;
			count = 0;
		}
		g.setClip(x, y, span, height);
		if (size > span) {
			font.drawString(g, text, x - index, y, 0);
		} else {
			font.drawString(g, text, x + span / 2, y, 2);
		}
		AppContext.resetClip(g);
		if (size > span) {
			// Holds for 50 calls, then moves one pixel per call until the text has scrolled fully
			// off the left.
			if (!changed) {
				int nextCount = count + 1;
				count = nextCount;
				if (nextCount > 50) {
					int nextIndex = index + 1;
					index = nextIndex;
					if (nextIndex >= size) {
						count = 0;
						// A negative index draws the text right of x, so it re-enters from the
						// right.
						index = -span + 30;
						changed = true;
					}
				}
			} else {
				if (index < 0) {
					// Because + binds tighter than >>, this halves the gap each call: with span
					// 100, -70 becomes -55, then -33, then 0.
					index = (index + span >> 1) + index;
				}
				if (index > 0) {
					index = 0;
				}
				if (index == 0) {
					int nextCount = count + 1;
					count = nextCount;
					// Rests at the start for 50 calls before leftward scrolling resumes.
					if (nextCount == 50) {
						count = 0;
						changed = false;
					}
				}
			}
		}
	}

	public static void clears() {
		changed = false;
		index = 0;
		count = 0;
		key = null;
		size = 0;
	}
}
