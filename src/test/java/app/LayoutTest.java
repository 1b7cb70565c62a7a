package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.layout.ConnectionHandler;
import app.layout.Message;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The chat popup over its speaker, and the captcha creature's release. */
public class LayoutTest {

    private static final ConnectionHandler handler = HandlerFactory.create();

    /**
     * The value must be an Integer or a non-null Boolean. The integer or boolean is written first,
     * then the text.
     */
    private static void handle(int command, Object value, String text) throws Exception {
        Message m = new Message((byte) command);
        if (value instanceof Integer) m.writer().writeInt(((Integer) value).intValue());
        else m.writer().writeBoolean(((Boolean) value).booleanValue());
        m.writer().writeUTF(text);
        // The message is rebuilt from its bytes, so the handler reads it as one received from the
        // server.
        handler.handle(new Message((byte) command, m.getData()));
    }

    @Test
    public void chatPopupShowsOverTheSpeakerThenLeaves() throws Exception {
        TestDevice.init();
        Vector chars = new Vector();
        Char c = new Char(7, "An", 50, 80, false);
        chars.addElement(c);
        GameScreen.getInstance().setChars(chars);
        handle(24, new Integer(7), "|1|Xin chào");
        Layout p = (Layout) Layout.popups.elementAt(0);
        assertTrue(p.speaker.character == c && p.visible);
        Layout.paintAll(new GameGraphics(Image.createImage(240, 320).getGraphics()));
        // One update per unit of the speaker's bar runs the bar down to 0, which removes the
        // popup.
        for (int i = p.speaker.maxValue; i > 0; i--) Layout.updateAll();
        assertEquals(0, Layout.popups.size());
        // a speaker outside the zone talks in the NPC box; his next text replaces the box
        handle(24, new Integer(99), "Một");
        // The same speaker talks twice, but only one box remains, holding the second text.
        handle(24, new Integer(99), "Hai");
        assertEquals(1, Layout.popups.size());
        Layout box = (Layout) Layout.popups.elementAt(0);
        assertEquals("Hai", box.lines[0]);
        // with its bar run out the box is drawn without its avatar and gives back the origin
        box.speaker.currentValue = 0;
        GameGraphics g = new GameGraphics(Image.createImage(240, 320).getGraphics());
        box.paint(g, 10, 20, 1);
        // The translations sum to 0 only if paint undoes every translate it made.
        assertEquals(0, g.getTranslateX() + g.getTranslateY());
    }

    @Test
    public void releasedCaptchaLeavesWithAnEffect() throws Exception {
        TestDevice.init();
        // true shows the captcha with its text; false releases it but keeps the caption.
        handle(32, Boolean.TRUE, "a1b2");
        assertTrue(Layout.shown);
        handle(32, Boolean.FALSE, "");
        assertFalse(Layout.shown);
        assertEquals("a1b2", Layout.caption);
        // drawn flying off, with its effect, for five frames, then gone
        GameGraphics g = new GameGraphics(Image.createImage(240, 320).getGraphics());
        GameScreen.getInstance().paintOverlays(g);
        // The first paint after the release adds effect 18.
        assertEquals(18, ((Effect) Effects.list.lastElement()).id);
        // Pinned holds through paints 1 to 4 and is gone after the fifth.
        for (int i = 1; i < 5; i++) {
            assertTrue(Layout.pinned);
            GameScreen.getInstance().paintOverlays(g);
        }
        assertFalse(Layout.pinned);
    }
}
