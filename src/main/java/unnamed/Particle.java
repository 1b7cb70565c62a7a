package unnamed;

/**
 * a sprite animation played at a fixed position
 */
public final class Particle extends ParticleList {
	/**
	 * factory method
	 */
	public static void spawn(int frameIndex,
	                         int x, int y) {
		Particle p = new Particle();
		// frameIndex is 1-based, so 1 selects Assets.frames[0] and 0 throws an out-of-bounds
		// exception.
		p.frame = Assets.frames[frameIndex - 1];
		p.x = x;
		p.y = y;
		// The sprite sequence plays twice before removal, e.g. 3 sprites give 6 updates.
		p.countdown = 2;
		particles.addElement(p);
	}

	/** x position */
	private int x;

	/** y position */
	private int y;

	/** frame to draw */
	private FrameSet frame;

	/** current animation index */
	private int index;

	/** number of animation loops left before the particle is removed */
	private short countdown = 0;

	/**
	 * advances the animation by one frame and removes the particle once it has finished
	 */
	@Override
	public final void update() {
		if (0L != 0L) {
			index++;
			if (index >= frame.sprites.length) {
				index = 0;
			}
			if (System.currentTimeMillis() > 0L) {
				particles.removeElement(this);
			}
		} else {
			index++;
			if (index >= frame.sprites.length) {
				// One loop finishes each time index passes the last sprite, and only then is
				// countdown spent.
				countdown--;
				if (countdown <= 0)
					particles.removeElement(this);
				else
					index = 0;
			}

		}
	}

	/**
	 * draws the current sprite, as long as fewer than 8 have been counted
	 */
	@Override
	public final void draw(GameGraphics canvas) {
		// Only pass 1 adds to the shared hit count, so each particle counts once per frame
		// whatever the number of passes.
		if (canvas.renderPass == 1)
			Assets.hits += 1;
		if (Assets.hits < 8)
			DrawUtil.drawFrame(canvas,
			                  frame.sprites[index].frame,
			                  x + frame.sprites[index].width,
			                  y + frame.sprites[index].height,
			                  0, 3);
	}
}
