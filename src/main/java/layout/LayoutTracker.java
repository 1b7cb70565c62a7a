package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;

public final class LayoutTracker extends LayoutBase {

    /** Sprite frames standing and attacking. */
    private static final int[] STAND = {0, 0, 0, 0, 1, 1, 1, 1};
    private static final int[] ATTACK = {1};

    /** Position, and its steps across and down (reach is twice a step). */
    public int x;
    public int y;
    public int stepX;
    public int stepY;
    /** The target, 3 while attacking (2 standing), facing, and 1 while it must still walk. */
    public LayoutTarget anchor;
    public int phase;
    public int direction;
    public int ready;
    /** Ticks into the attack, and hits landed. */
    public int lowIndex;
    public int highIndex;
    /** Frame step and the frame shown. */
    public int count;
    public int current;
    /** A new hp value waiting for the next tick. */
    public boolean dirty;
    public short pendingShort;

    public LayoutTracker(int x, int y) {
        this.x = x;
        this.y = y;
        stepX = 12;
        stepY = 12;
        phase = 2;
        direction = 1;
    }

    public final void attack(Char target) {
        advance(new LayoutTarget(target.x, target.y));
        markTarget(target);
    }

    public final void setHp(int hp, int maxHp) {
        this.maxHp = maxHp;
        if (hp <= Short.MAX_VALUE) {
            setValue((short) hp);
        } else {
            this.hp = hp;
        }
    }

    public final void update() {
        if (dirty) {
            hp = pendingShort;
            dirty = false;
        }
        if (phase == 3) {
            apply();
            readFrom(ATTACK);
        } else {
            readFrom(STAND);
        }
    }

    /** One tick of the attack: walk half a step towards the target until in reach, then hit. */
    public final void apply() {
        if (ready == 1) {
            x += direction * (stepX >> 1);
            y += MathUtils.sign(anchor.y - y) * (stepY >> 1);
            advance(anchor);
            return;
        }
        lowIndex++;
        if (lowIndex == 6) {
            Effects.spawn(102, anchor.x, anchor.y, 1);
            showLabels(2);
            highIndex++;
        }
        if (lowIndex >= 12) {
            clear();
        }
    }

    public final void clear() {
        phase = 2;
        lowIndex = 0;
    }

    public final void paint(GameGraphics g) {
        paintBoss(g, x, y, direction, current, 50, phase == 3 && ready == 0);
    }

    @Override
    public final void advance(LayoutTarget other) {
        anchor = other;
        lowIndex = 0;
        highIndex = 0;
        phase = 3;
        count = 0;
        // Equal positions count as moving left, so the direction becomes -1.
        direction = other.x > x ? 1 : -1;

        final int targetX = other.x;
        final int targetY = other.y;

        // Both distances lie within twice their step: snap x next to the target.
        if (MathUtils.abs(targetX - x) < (stepX << 1)
                && MathUtils.abs(targetY - y) < (stepY << 1)) {
            // Stops one step short of the bound, on the side it came from. For example, position
            // 2, bound 10 and step 4 give 6.
            x = x < targetX ? targetX - stepX : targetX + stepX;
            ready = 0;
        } else {
            ready = 1;
        }
    }

    @Override
    public final void setValue(short newValue) {
        dirty = true;
        pendingShort = newValue;
    }

    @Override
    public final void readFrom(int[] values) {
        // Step to the next value, wrapping back to the first one past the end.
        count++;
        // An empty array still makes the read below throw, because count resets to 0.
        if (count > values.length - 1) {
            count = 0;
        }
        current = values[count];
    }
}
