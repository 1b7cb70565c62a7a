package app;

import b.SpriteLayout;

/**
 * An effect played from effect sheet "/e/e_{id}.png" at a map position: each frame is held for
 * frameTicks ticks, the frames are played loops times, then the effect is done.
 */
public class Effect {

    public final int id;
    public int x;
    public int y;
    public int loops;
    public final int frameTicks;
    /** The layer it is drawn in: -1 above the characters. */
    public final int layer;
    public int frame;
    public int ticks;
    public boolean done;
    protected final SpriteLayout sprite;

    public Effect(int id, int x, int y, int loops, int frameTicks, int layer) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.loops = loops;
        // 0 or less would divide by zero in update(), so it becomes 1.
        this.frameTicks = frameTicks > 0 ? frameTicks : 1;
        this.layer = layer;
        this.sprite = new SpriteLayout(id);
    }

    /** Frames of the sheet; a missing sheet counts as one frame. */
    public final int frameCount() {
        // Never 0, so update() always wraps the frame back to 0.
        return sprite.frameCount > 0 ? sprite.frameCount : 1;
    }

    public void update() {
        ticks++;
        // One frame every frameTicks ticks: with 2, the frame changes on ticks 2, 4 and 6.
        if (ticks % frameTicks == 0) {
            frame++;
            if (frame >= frameCount()) {
                frame = 0;
                loops--;
                // A loops of 0 or less still plays one full run before done.
                if (loops <= 0) {
                    done = true;
                }
            }
        }
    }

    public void paint(GameGraphics g) {
        sprite.drawFrame(frame, x - GameScreen.offsetX, y - GameScreen.offsetY, 0, 3, g);
    }
}
