package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;

public final class FlowLayoutPolicy extends LayoutPolicyBase {

    /** Ticks of an attack once in reach, and the tick its hit lands. */
    public static final int ATTACK_TICKS = 16;
    public static final int HIT_TICK = 8;

    /** Where the attack goes, and ticks lived (for the standing animation). */
    private FlowLayoutPolicy attackTarget;
    private int ticks;

    /** A boss mob standing at (x, y), or an attack target there. */
    public FlowLayoutPolicy(int x, int y) {
        extent = x;
        baseLimit = y;
        minStep = 10;
        crossStep = 10;
        stateFlag = 2;
        cursorDelta = 1;
    }

    public final void attack(Char target) {
        attackTarget = new FlowLayoutPolicy(target.x, target.y);
        layoutSlots(attackTarget);
        markTarget(target);
    }

    public final void update() {
        ticks++;
        if (stateFlag != 3) {
            return;
        }
        if (pendingWidth == 1) {
            // out of reach: half a step a tick towards the target, then the snap is tried again
            extent += cursorDelta * (minStep >> 1);
            baseLimit += MathUtils.sign(attackTarget.baseLimit - baseLimit) * (crossStep >> 1);
            layoutSlots(attackTarget);
            return;
        }
        phase++;
        if (phase == HIT_TICK) {
            Effects.spawn(102, attackTarget.extent, attackTarget.baseLimit, 1);
            showLabels(1);
        }
        if (phase >= ATTACK_TICKS) {
            stateFlag = 5;
            onStop();
        }
    }

    public final void paint(GameGraphics g) {
        boolean attacking = stateFlag == 3 && pendingWidth == 0;
        paintBoss(g, extent, baseLimit, cursorDelta, attacking ? 1 : (ticks >> 3), getMinSpan(), attacking);
    }

    @Override
    public final int getSpanLimit() {
        return baseLimit - 50;
    }

    @Override
    public final boolean isValid() {
        boolean z = true;
        if (!((stateFlag == 0) || (stateFlag == 1))) {
            z = false;
        }
        return z;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
        // Only state 5 is reset. Any other state passes through onStop unchanged.
        if (this.stateFlag == 5) {
            this.stateFlag = 2;
            this.pendingWidth = 0;
            this.pendingHeight = 0;
            this.pendingDepth = 0;
        }
    }

    @Override
    public final int getMinSpan() {
        return 50;
    }

    // Resets the pending state, then snaps the extent next to the target when
    // both distances are within twice their step; otherwise flags the width.
    @Override
    public final void layoutSlots(LayoutPolicyBase view) {
        this.pendingTarget = null;
        this.pendingDepth = 0;
        this.pendingHeight = 0;
        this.stateFlag = 3;
        this.phase = 0;

        int direction;
        // Equal extents count as moving down, so cursorDelta is never 0.
        if ((view.extent) > (this.extent)) {
            direction = 1;
        } else {
            direction = -1;
        }
        this.cursorDelta = direction;

        final int targetCursor = view.extent;
        final int targetTotal = view.baseLimit;

        // Both differences are compared against twice their step (a left shift by one doubles).
        // With minStep 10, the extent must lie within 19 of the target before the snap applies.
        if ((MathUtils.abs(targetCursor - extent) < minStep << 1)
                && (MathUtils.abs(targetTotal - baseLimit) < crossStep << 1)) {
            // The snap leaves the extent exactly one minStep short of the target, on the side it
            // came from. A target of 100 gives 90 from below and 110 from above.
            if ((extent) < targetCursor) {
                extent = targetCursor - minStep;
            } else {
                extent = targetCursor + minStep;
            }
            this.pendingWidth = 0;
        } else {
            this.pendingWidth = 1;
        }
    }

}
