package unnamed;

/**
 * The frame effects Particle.spawn plays (frames[id - 1] is effect id), and the count of frame
 * effects drawn in this frame.
 */
public final class Assets {

    public static final int FRAME_EFFECTS = 20;
    public static FrameSet[] frames;
    public static int hits;
    /** The sparkle sprite of item panels (the burst particle, sprite 7). */
    public static Sprite effectSprite;

    static {
        Static.regClass(504);
        cinitclone();
    }

    public static void cinitclone() {
        // One FrameSet per effect id from 1 to FRAME_EFFECTS, so frames[id - 1] holds effect id;
        // e.g. frames[0] is effect 1.
        frames = new FrameSet[FRAME_EFFECTS];
        for (int i = 0; i < FRAME_EFFECTS; i++) {
            frames[i] = new FrameSet(i + 1);
        }
        effectSprite = new Sprite(7);
    }

    /**
     * After this, frames and effectSprite are null until cinitclone runs again.
     */
    public static void clears() {
        frames = null;
        hits = 0;
        effectSprite = null;
    }
}
