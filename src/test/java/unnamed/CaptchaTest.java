package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Released, the captcha creature flies off with effect 18 and drops the selection. */
public class CaptchaTest {

    @Test
    public void releaseFliesOffWithEffect18() throws Exception {
        Emu.init();
        Player.setCurrent(new Player(1, "a", 200, 150));
        // Set beforehand, so the release can be seen to drop it.
        GameScreen.getInstance().selectedObject = "npc";
        GameGraphics g = new GameGraphics(new Emu.Recorder());
        EffectManager.effects.removeAllElements();
        Overlays.setCaptcha(true, "ab12");
        Overlays.paintFront(g);
        Overlays.setCaptcha(false, "");
        // The release is asserted only after a paint in the released state.
        Overlays.paintFront(g);
        assertFalse(Captcha.release);
        assertNull(GameScreen.getInstance().selectedObject);
        assertEquals(1, EffectManager.effects.size());
        assertEquals(18, ((Effect) EffectManager.effects.elementAt(0)).id);
        // Four more paints bring captchaLeaving back to 0.
        for (int i = 0; i < 4; i++) {
            Overlays.paintFront(g);
        }
        assertEquals(0, Overlays.captchaLeaving);
    }
}
