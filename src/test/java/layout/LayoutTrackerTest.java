package layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutTrackerTest {

    @Test
    public void bossWalksToItsTargetThenStopsOneStepShort() {
        LayoutTracker boss = new LayoutTracker(0, 100);
        boss.advance(new LayoutTarget(100, 100));
        // out of reach: it has to walk
        assertEquals(1, boss.ready);
        assertEquals(3, boss.phase);
        // Capped at 20 updates, so a tracker that never arrives fails the assert instead of
        // looping.
        for (int i = 0; i < 20 && boss.ready == 1; i++) {
            boss.update();
        }
        assertEquals(0, boss.ready);
        // snapped one step (12) short of the target, on the side it came from
        assertEquals(88, boss.x);
        assertEquals(1, boss.direction);
    }

    @Test
    public void flowPolicyInReachSnapsElseWalks() {
        FlowLayoutPolicy boss = new FlowLayoutPolicy(120, 50);
        // At 15 from the target it is in reach: it snaps with nothing pending. At 180 away it
        // walks, with pendingWidth 1.
        boss.layoutSlots(new FlowLayoutPolicy(105, 50));
        assertEquals(0, boss.pendingWidth);
        assertEquals(115, boss.extent);
        assertEquals(-1, boss.cursorDelta);
        boss.layoutSlots(new FlowLayoutPolicy(300, 50));
        assertEquals(1, boss.pendingWidth);
    }
}
