package b;

import app.FramePainter;
import app.GameGraphics;
import app.GameScreen;
import app.layout.Static;

import java.util.Vector;

/**
 * An effect played from an effect data set at a map position for mDuration ticks, in twelve
 * equal stages: each stage shows a frame of the set (mirrored where mFlagsTable says) and, where
 * mSizeTable gives a size, a ring of that size spread by mStepTable in mColor.
 */
public abstract class BaseEffectTask {

    /** The effects playing; the game screen updates and draws them. */
    public static Vector tasks;

    public int[] mFlagsTable;
    public int[] mSizeTable;
    public int[] mStepTable;
    public int[] mLevelTable;
    public int[] mWeightTable;
    public int mIndex;
    public int mOffsetX;
    public int mOffsetY;
    public int mScaleX;
    public int mScaleY;
    public int mScaleZ;
    public int mAlpha;
    public int mColor;
    public int mDuration;
    public int mMode;
    public EffectRenderer mRenderer;
    public ShapeReader mEffect;
    public int mState;

    /** Map position, and ticks played. */
    public int x;
    public int y;
    public int ticks;
    public boolean done;

    static {
        Static.regClass(312);
        cinitclone();
    }

    /** Starts the effect from its first tick. */
    protected final void initialize() {
        ticks = 0;
        done = false;
    }

    /** The stage (0 to 11) the effect is in. */
    public final int stage() {
        // Duration 24 at tick 5 gives stage 5 * 12 / 24 = 2; the cap keeps the last tick on stage
        // 11.
        int s = ticks * 12 / mDuration;
        return s > 11 ? 11 : s;
    }

    /**
     * mDuration must be positive, because stage() divides by it.
     */
    public void update() {
        ticks++;
        // The effect is done once it reaches mDuration; updateAll removes it in the same pass.
        if (ticks >= mDuration) {
            done = true;
        }
    }

    public void paint(GameGraphics g) {
        int s = stage();
        // Map position minus the game screen's camera gives the screen position.
        int sx = x - GameScreen.offsetX;
        int sy = y - GameScreen.offsetY;
        // mState is the frame count; at 0 nothing is drawn, which also avoids a modulo by zero.
        if (mEffect != null && mState > 0) {
            // Frames repeat modulo the frame count; the stage's flag 1 mirrors the frame.
            new FramePainter(mEffect, mRenderer.image).paintFrame(g, s % mState, sx, sy - mOffsetY,
                    mFlagsTable[s] == 1 ? 1 : 0, mMode);
        }
        if (mSizeTable[s] > 0) {
            // Size scaled by mScaleX percent, plus the step: size 20, scale 150, step 4 gives a
            // radius of 34.
            int r = mSizeTable[s] * mScaleX / 100 + mStepTable[s];
            g.setColor(mColor);
            // Arcs as large as the box turn the rounded rectangle into a circle.
            g.drawRoundRect(sx - r, sy - r, r * 2, r * 2, r * 2, r * 2);
        }
    }

    public static void add(BaseEffectTask task) {
        tasks.addElement(task);
    }

    public static void updateAll() {
        // Goes backwards, so removing element i does not skip the next element.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            BaseEffectTask t = (BaseEffectTask) tasks.elementAt(i);
            t.update();
            if (t.done) {
                tasks.removeElementAt(i);
            }
        }
    }

    public static void paintAll(GameGraphics g) {
        for (int i = 0; i < tasks.size(); i++) {
            ((BaseEffectTask) tasks.elementAt(i)).paint(g);
        }
    }

    public static void cinitclone() {
        tasks = new Vector();
    }

    public static void clears() {
        tasks = null;
    }
}
