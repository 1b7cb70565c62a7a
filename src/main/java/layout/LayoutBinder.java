package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;

public final class LayoutBinder extends LayoutBase {

    /** Reach of its hits, and its walking speed. */
    public static final int REACH = 30;
    public static final int SPEED = 6;
    private static final int[] STAND = {0, 0, 0, 0, 1, 1, 1, 1};

    /** Position and facing. */
    public int x;
    public int y;
    public int direction;
    /** 3 while attacking (2 standing); the targets, the damage for each, the hit type. */
    public int flags;
    public LayoutNode[] outputBuffer;
    public int[] workIndices;
    public byte outputOffset;
    /** Targets hit so far, and ticks the last hit still shows. */
    public int outCount;
    public int pendingCount;
    private int frame;
    private int ticks;

    public LayoutBinder(int x, int y) {
        this.x = x;
        this.y = y;
        direction = 1;
        flags = 2;
    }

    public final void attack(Char target) {
        advance(new LayoutTarget(target.x, target.y));
        markTarget(target);
    }

    public final void advance(LayoutTarget target) {
        configure(new LayoutNode[] {new LayoutNode(target.x, target.y)}, new int[] {0}, (byte) 1);
    }

    public final void setValue(short value) {
        hp = value;
    }

    public final void readFrom(int[] values) {
        ticks++;
        frame = values[ticks % values.length];
    }

    /** One tick: walk to the next target until in reach, then hit it; done after the last. */
    public final void apply() {
        LayoutNode t = outputBuffer[outCount];
        int dx = t.bindPosition - x;
        if (MathUtils.abs(dx) > REACH) {
            direction = MathUtils.sign(dx);
            x += direction * SPEED;
            y += (t.bindSize - y) / 4;
            return;
        }
        t.bindTile(workIndices[outCount], outputOffset, false, false);
        Effects.spawn(102, t.bindPosition, t.bindSize, 1);
        showLabels(outputOffset);
        pendingCount = 6;
        outCount++;
        if (outCount >= outputBuffer.length) {
            flags = 2;
        }
    }

    public final void update() {
        if (flags == 3) {
            apply();
        }
        if (pendingCount > 0) {
            pendingCount--;
        } else {
            readFrom(STAND);
        }
    }

    public final void paint(GameGraphics g) {
        paintBoss(g, x, y, direction, pendingCount > 0 ? 1 : frame, 50, flags == 3);
    }

    public final void configure(LayoutNode[] output, int[] nodes, byte size) {
        flags = 3;
        // The arrays are kept by reference, so later changes by the caller are seen here.
        outputBuffer = output;
        workIndices = nodes;
        outputOffset = size;
        // Counting restarts at zero so entries written for a previous buffer are not counted
        // against the new one.
        outCount = 0;
    }

    // Resets the pending count only when it is set.
    @Override
    public final void clear() {
        if (pendingCount
                != 0) {
            pendingCount = 0;
        }
    }
}
