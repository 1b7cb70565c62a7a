package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The top notice panel lasts its ticks; the firework sparks burn out. */
public class SplashTest {

    @Test
    public void noticeEndsAfterItsTicks() throws Exception {
        Emu.init();
        // Three ticks: still active after two, gone after the third.
        Overlays.showNotice("Boss xuất hiện", "", 3);
        assertTrue(Splash.active);
        Splash.tick();
        Splash.tick();
        assertTrue(Splash.active);
        Splash.tick();
        assertFalse(Splash.active);
    }

    @Test
    public void fireworkSparksBurnOut() throws Exception {
        Emu.init();
        Splash fireworks = new Splash(120, 37);
        assertEquals(72, fireworks.particles.size());
        GameGraphics g = new GameGraphics(new Emu.Recorder());
        int frames = 0;
        // paintFireworks returns false once every spark has burnt out, 19 frames for these 72
        // sparks.
        while (fireworks.paintFireworks(g)) {
            frames++;
        }
        assertEquals(19, frames);
        assertEquals(0, fireworks.particles.size());
    }
}
