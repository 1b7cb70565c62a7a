package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Effects are updated until done, then leave their lists. */
public class EffectsTest {

    @Test
    public void burstIsRemovedWhenDone() throws Exception {
        Emu.init();
        EffectManager.effects.removeAllElements();
        Overlays.showEffect(3, 100, 80);
        // 89 updates keep the burst; the 90th removes it.
        for (int i = 0; i < 89; i++) {
            EffectManager.update();
        }
        assertEquals(1, EffectManager.effects.size());
        EffectManager.update();
        assertEquals(0, EffectManager.effects.size());
        // a burst of another variant, whose particles have no sprite, also plays to its end
        EffectManager.spawn(3, 1, 100, 80, 0);
        // Given the same 90 updates, this one is gone too.
        for (int i = 0; i < 90; i++) {
            EffectManager.update();
        }
        assertEquals(0, EffectManager.effects.size());
    }

    @Test
    public void frameEffectPlaysTwice() throws Exception {
        Emu.init();
        // showEffect(9) adds to ParticleList, so that list is the one cleared.
        ParticleList.particles.removeAllElements();
        // e_9.png is 3 frames of 24 x 24: 6 updates play it twice
        Overlays.showEffect(9, 100, 80);
        GameGraphics g = new GameGraphics(new Emu.Recorder());
        // Five of the six updates leave it alive; the sixth ends it.
        for (int i = 0; i < 5; i++) {
            ParticleList.updateAll();
            ParticleList.drawAll(g);
        }
        assertEquals(1, ParticleList.particles.size());
        ParticleList.updateAll();
        assertEquals(0, ParticleList.particles.size());
        // effect 109, which the stand-in also sends, is none of these
        Overlays.showEffect(109, 100, 80);
        assertEquals(0, ParticleList.particles.size());
    }
}
