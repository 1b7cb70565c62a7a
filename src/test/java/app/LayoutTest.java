package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.layout.Message;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Jobs 10 and 21, copy A: the chat popup over its speaker, and the captcha creature's release. */
public class LayoutTest {

    private static void handle(int command, Object a, Object b) throws Exception {
        Message m = new Message((byte) command);
        if (a instanceof Integer) m.writer().writeInt(((Integer) a).intValue());
        else m.writer().writeBoolean(((Boolean) a).booleanValue());
        m.writer().writeUTF((String) b);
        HandlerFactory.create().handle(new Message((byte) command, m.getData()));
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
        for (int i = p.speaker.maxValue; i > 0; i--) Layout.updateAll();
        assertEquals(0, Layout.popups.size());
    }

    @Test
    public void releasedCaptchaLeavesWithAnEffect() throws Exception {
        TestDevice.init();
        handle(32, Boolean.TRUE, "a1b2");
        assertTrue(Layout.shown);
        handle(32, Boolean.FALSE, "");
        Layout.paint(new GameGraphics(Image.createImage(240, 320).getGraphics()), 100, 100);
        assertFalse(Layout.shown);
        assertEquals(18, ((Effect) Effects.list.lastElement()).id);
    }
}
