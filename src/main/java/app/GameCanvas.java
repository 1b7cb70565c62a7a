/*
 * A full-screen canvas base class that maps pointer events to grid cells and drives a fixed-rate
 * frame loop. Subclasses supply the cell-based touch handlers and update; run repeatedly updates,
 * repaints synchronously, ticks the Engine, then sleeps out the rest of Engine.FRAME_MS. The
 * shared running flag lets clears stop that loop.
 */
package app;

import app.layout.Static;
import app.main.Constants;
import app.main.GameMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public abstract class GameCanvas extends Canvas implements Runnable {

	public static volatile boolean running = false;

	static {
		Static.regClass(14);
		cinitclone();
	}

	public GameCanvas() {
		setFullScreenMode(true);
		int SW = super.getWidth();
		int SH = super.getHeight();
		if ((SW * SH) >= 2073600)
			Scale.cellSize = 1;
		else if ((SW * SH) >= 691200)
			Scale.cellSize = 1;
		else if ((SW * SH) > 153600)
			Scale.cellSize = 1;
		else
			Scale.cellSize = 1;
	}

	public static void start(GameMidlet midlet) {
		Display.getDisplay(midlet).setCurrent(Constants.START_SCREEN);
		Engine.start();
		Loop.start();
	}

	public final int getColumns() {
		int screenWidth = super.getWidth();
		// Rounds up so a partial cell at the edge still counts, e.g. width 241 with cellSize 2
		// gives 120 + 1 = 121 columns.
		return (screenWidth / Scale.cellSize) + (screenWidth % Scale.cellSize != 0 ? 1 : 0);
	}

	public final int getRows() {
		int screenHeight = super.getHeight();
		return (screenHeight / Scale.cellSize) + (screenHeight % Scale.cellSize != 0 ? 1 : 0);
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	protected final void pointerDragged(int x, int y) {
		dragged(x / Scale.cellSize, y / Scale.cellSize);
	}

	protected abstract void dragged(int col, int row);

	protected final void pointerPressed(int x, int y) {
		pressed(x / Scale.cellSize, y / Scale.cellSize);
	}

	protected abstract void pressed(int col, int row);

	protected final void pointerReleased(int x, int y) {
		released(x / Scale.cellSize, y / Scale.cellSize);
	}

	protected abstract void released(int col, int row);

	protected abstract void update();

	public void run() {
		
		try { Thread.sleep(100); } catch (Exception e) {}
		
		running = true;
		while (running) {
			long startTime = System.currentTimeMillis();
			update();
			repaint();
			// Blocks until the paint finishes, so each frame is drawn before Engine.tick and
			// before elapsed time is measured.
			serviceRepaints();
			Engine.tick();
			long elapsed = System.currentTimeMillis() - startTime;
			try {
				if (elapsed < Engine.FRAME_MS) {
					long uptime;
					// Repeats the sleep whenever a single sleep lasts less than the remaining
					// frame time.
					do {
						uptime = System.currentTimeMillis();
						Thread.sleep(Engine.FRAME_MS - elapsed);
					} while (System.currentTimeMillis() - uptime < Engine.FRAME_MS - elapsed);
				} else {
					// On an overrun frame, still yields briefly to other threads.
					Thread.sleep(1);
				}
			} catch (Exception e) {
			}

		}

	}

	public static void cinitclone() {
	}

	public static void clears() {
		// Volatile, so the loop thread sees this and exits after its current frame.
		running = false;
	}

}
