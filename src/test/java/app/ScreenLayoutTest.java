package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import app.layout.Level;

public class ScreenLayoutTest {

    @After
    public void tearDown() {
        // Panel and map are static, so they are reset after each test.
        ScreenLayout.reset();
        Level.setMap(0, 0, null);
    }

    @Test
    public void noticeShowsForItsTicksThenEnds() {
        ScreenLayout.showPanel("Thông báo", "dòng hai", 3);
        // With 3 ticks, the panel is still ready after two ticks and ends on the third.
        ScreenLayout.tick();
        ScreenLayout.tick();
        assertTrue(ScreenLayout.ready);
        ScreenLayout.tick();
        assertFalse(ScreenLayout.ready);
        // a null text leaves the panel as it was
        ScreenLayout.showPanel(null, "x", 5);
        assertFalse(ScreenLayout.ready);
    }

    @Test
    public void fireworkSparksFlyOutAndBurnOut() {
        ScreenLayout firework = new ScreenLayout(100, 100);
        // The spark at index 0 is the one that flies right.
        assertEquals(72, firework.items.size());
        Particle right = (Particle) firework.items.elementAt(0);
        assertTrue(firework.updateParticles());
        assertTrue(right.getX() > 100);
        // Together with the update above, this makes LIFE - 1 updates that return true; the next
        // update returns false.
        for (int i = 1; i < Particle.LIFE - 1; i++) {
            firework.updateParticles();
        }
        assertFalse(firework.updateParticles());
    }

    @Test
    public void creatureDropsToTheGroundTheProbeFinds() {
        // 3 x 5 tiles, the bottom row solid: its top is at 4 * 24 = 96
        byte[] tiles = new byte[15];
        for (int i = 12; i < 15; i++) {
            tiles[i] = 1;
        }
        Level.setMap(3, 5, tiles);
        ScreenLayout creature = new ScreenLayout();
        creature.x = 30;
        creature.y = 10;
        // The probe starts where the creature stands.
        creature.probeY = 10;
        creature.state = 3;
        creature.update();
        assertEquals(6, creature.state);
        // The ground is the top of the solid bottom row.
        assertEquals(96, creature.groundY);
        // At most 20 updates, ending early once the creature stops being active.
        for (int i = 0; i < 20 && creature.isActive(); i++) {
            creature.update();
        }
        assertEquals(5, creature.state);
        assertEquals(96, creature.y);
    }
}
