package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import main.GameMidlet;
import main.AppContext;

public abstract class GameCanvas extends Canvas implements Runnable
{
	static
	{
		Static.regClass(14);
		cinitclone();
	}

	/**
	 * Video tick function. Called once per iteration of the game loop.
	 */
	protected abstract void update();

    protected abstract void onDragged(int horz, int vert);
    protected abstract void onPressed(int horz, int vert);
    protected abstract void onReleased(int horz, int vert);

    public GameCanvas()
	{
		setFullScreenMode(true);

		int width = super.getWidth();
		int height = super.getHeight();

		// image scaling concern
		if ((width * height) >= 1920 * 1080) {
			Scale.factor = 1;
		} else if ((width * height) >= 1280 * 540) {
			Scale.factor = 1;
		} else if ((width * height) > 480 * 320) {
			Scale.factor = 1;
		} else {
			Scale.factor = 1;
		}
	}

	public static void start(GameMidlet mainClass)
	{
		Display.getDisplay(mainClass).setCurrent(AppContext.canvas);
        Frame.init();
		Loader.load();
	}

	/**
	 * Scaled width value in game coordinates (one game dot may be represented
     * by several screen ones).
	 */
	public final int scaledWidth()
	{
		int width = super.getWidth();
		int horz = width / Scale.factor;
		// Round up so a partial game dot at the edge is still counted. Example: width 481 with
		// factor 2 gives 240 plus 1, so 241.
		int carry = width % Scale.factor != 0 ? 1 : 0;

        return horz + carry;
	}

	/**
	 * Scaled height value in game coordinates (one game dot may be represented
     * by several screen ones).
	 */
	public final int scaledHeight()
	{
		int height = super.getHeight();
		int vert = height / Scale.factor;
		int carry = height % Scale.factor != 0 ? 1 : 0;

		return vert + carry;
	}

    public int getHeight()
    {
        return super.getHeight();
    }

    public int getWidth()
    {
        return super.getWidth();
    }

	protected final void pointerDragged(int horz, int vert)
	{
		// Screen coordinates are divided by the same factor as the sizes but truncated, so a touch
		// maps to the game dot that contains it.
		int coordx = horz / Scale.factor;
		int coordy = vert / Scale.factor;

		onDragged(coordx, coordy);
	}

	/**
	 * Overrides special default event handler to use special coordinate
     * translation.
	 */
	protected final void pointerPressed(int horz, int vert)
	{
		int coordx = horz / Scale.factor;
		int coordy = vert / Scale.factor;

		onPressed(coordx, coordy);
	}

	protected final void pointerReleased(int horz, int vert)
	{
		int coordx = horz / Scale.factor;
		int coordy = vert / Scale.factor;

		onReleased(coordx, coordy);
	}

	/**
	 * Triggered upon game start. Cleared upon game exit.
	 */
	public static boolean running;

	/**
	 * Main game loop. Handles (re)painting, timing, value update and system
     * events.
	 */
	public void run()
	{
		// give some time to initialize canvas
		try
		{
			Thread.sleep(100);
		}
		catch (Exception exc)
		{}

		// set initial state
		GameCanvas.running = true;

		// repetition macro
		while (GameCanvas.running) {
            long startTime = System.currentTimeMillis();
			// update
			this.update();

			// repaint
			this.repaint();
			// Paint is forced to finish here so that Frame.draw and the frame timing include the
			// paint time.
			this.serviceRepaints();

            Frame.draw();

            long computTime = System.currentTimeMillis() - startTime;

			try
            {
				// intertwine waiting to obtain correct playback speed
				if (computTime >= Frame.frameMillis)
				{
					// An overrunning frame still sleeps 1 ms so other threads get time, without
					// trying to make up the lost frame.
					Thread.sleep(1);
				}
				else
                {
                    long stopWait;

                    // Sleep until a full frame period has passed since computing ended, repeating
                    // if the thread wakes early. Example: frameMillis 40 and computTime 15 gives a
                    // 25 ms wait.
                    do {
                        stopWait = System.currentTimeMillis();
                        Thread.sleep(Frame.frameMillis - computTime);
                    }
                    while (Frame.frameMillis - computTime >
                            (System.currentTimeMillis() - stopWait));
                }
			}
			catch (Exception excpt) { }
		}
	}

	public static void cinitclone()
	{
	}

	/**
	 * Stops the game loop.
	 */
	public static void clears()
	{
		running = false;
	}
}
