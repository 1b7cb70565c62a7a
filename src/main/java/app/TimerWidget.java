/*
 * Counts a timer down one second per update call, once at least 1000 ms have passed since the last
 * tick, keeping minutes and seconds plus a remaining total for a percentage. Static lookups scan
 * the shared TimerRegistry.timers and TimerArchive.archive vectors by kind. Expiry in update
 * removes the timer from the registry when not paused, or from the archive when paused and not
 * highlighted. setDisplay marks a timer paused and setTime clears that flag; draw shows either a
 * progress bar or a label with the time.
 */
package app;

import app.main.Constants;

/**
 * A countdown timer.
 */
public final class TimerWidget {

	public short kind;
	public int minutes;
	public int seconds = 0;
	private boolean paused;
	private String label;
	/** Time of the latest update call. */
	private long startTime;
	/** Last time timer was updated. */
	private long lastUpdate;
	private boolean highlighted;
	/** The total time for the timer. */
	private int totalSeconds;
	/** Time remaining in seconds. */
	private int remaining;
	/** Whether the timer is drawn as a progress bar (kind 14). */
	private boolean active;
	private int percent = 100;

	/**
	 * Returns the first archived timer whose kind matches, or null when none does.
	 */
	public static TimerWidget findByKindInArchive(int kind) {
		for (int i = 0; i < TimerArchive.archive.size(); i++) {
			TimerWidget timer = (TimerWidget) TimerArchive.archive
					.elementAt(i);
			if (timer.kind == kind) {
				return timer;
			}
		}
		return null;
	}

	public static boolean hasKind(int kind) {
		for (int i = 0; i < TimerRegistry.timers.size(); i++) {
			TimerWidget timer = (TimerWidget) TimerRegistry.timers
					.elementAt(i);
			if (timer.kind == kind) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasKindInArchive(int kind) {
		for (int i = 0; i < TimerArchive.archive.size(); i++) {
			TimerWidget timer = (TimerWidget) TimerArchive.archive
					.elementAt(i);
			if (timer.kind == kind) {
				return true;
			}
		}
		return false;
	}

	public static TimerWidget findByKind(int kind) {
		for (int i = 0; i < TimerRegistry.timers.size(); i++) {
			TimerWidget timer = (TimerWidget) TimerRegistry.timers
					.elementAt(i);
			if (timer.kind == kind) {
				return timer;
			}
		}
		return null;
	}

	public final void update() {
		startTime = System.currentTimeMillis();
		// The tick is measured from lastUpdate, not startTime, so calls less than a second apart
		// leave the count unchanged.
		if ((startTime - lastUpdate) >= 1000) {
			lastUpdate = System.currentTimeMillis();
			seconds--;
			remaining--;
			// Going below zero borrows a minute, so 90 seconds shows 1' for 30 s, then 59s down to
			// 1s; minutes falls below zero, and the timer expires, on the pass remaining reaches 0.
			if (seconds < 0 || seconds == 0 && minutes == 0) {
				seconds = 59;
				minutes--;
			}
			// Skips the percentage when the duration is zero or negative, which would otherwise
			// divide by zero or give a meaningless value; for 90 total and 45 remaining, percent
			// is 50.
			if (totalSeconds > 0) {
				percent = (remaining * 100) / totalSeconds;
			}
		}
		/*
		 * Time elapsed?
		 */
		if (minutes < 0 && !paused) {
			TimerRegistry.timers.removeElement(this);
		}
		// A highlighted timer stays in the archive even after expiring.
		if (minutes < 0 && paused && !highlighted) {
			TimerArchive.archive.removeElement(this);
		}
	}

	public TimerWidget() {
	}

	public TimerWidget(short kind, int seconds) {
		this.kind = kind;
		// For 90 seconds this gives 1 minute and 30 seconds.
		minutes = seconds / 60;
		this.seconds = seconds % 60;
		totalSeconds = seconds;
		remaining = seconds;
		startTime = lastUpdate = System.currentTimeMillis();
		active = (kind == TimerRegistry.BAR_KIND);
	}

	public final void setDisplay(byte db, String label, int defaultDuration) {
		// A duration of -1 gives minutes 0 and seconds -1 in Java, so the first tick expires it at
		// once.
		if (defaultDuration == -1) {
			highlighted = true;
		} else {
			highlighted = false;
		}
		paused = true;
		minutes = defaultDuration / 60;
		seconds = defaultDuration % 60;
		kind = db;
		totalSeconds = defaultDuration;
		remaining = defaultDuration;
		this.label = label;
		startTime = lastUpdate = System.currentTimeMillis();
		active = (kind == TimerRegistry.BAR_KIND);
	}

	public final void draw(GameGraphics g, int x, int y) {
		if (active) {
			if (Constants.START_SCREEN == null) {
				return;
			}
			// The bar is 80 px wide, centred horizontally and 80 px above the bottom edge; percent
			// 50 fills 40 px.
			int barX = (Constants.screenWidth / 2) - 40;
			int barY = Constants.screenHeight - 80;
			g.setColor(0x808080);
			g.fillRect(barX, barY, 80, 2);
			g.setColor(0xFFFFFF);
			if (percent > 0) {
				g.fillRect(barX, barY, (percent * 80) / 100, 2);
			}
		} else {
			String time = new StringBuffer(String.valueOf(minutes))
					.append("'").toString();
			// Whole minutes are shown while any remain, so 3 minutes shows 3', and only the last
			// minute shows seconds.
			if (minutes <= 0) {
				time = new StringBuffer(String.valueOf(seconds))
						.append("s").toString();
			}
			if (minutes < 0) {
				time = "";
			}
			if (highlighted) {
				time = "";
			}
			GameFont.regular.drawString(
					g,
					new StringBuffer(String.valueOf(label))
							.append(" ").append(time).toString(),
					x, y, 0, TimerRegistry.TEXT_COLOR);
		}
	}

	public final void setTime(int value) {
		minutes = value / 60;
		seconds = value % 60;
		totalSeconds = value;
		remaining = value;
		paused = false;
		startTime = lastUpdate = System.currentTimeMillis();
	}

}
