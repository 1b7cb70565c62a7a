package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;

/** Test support: a device with a current MIDlet, and a Graphics that records. */
final class Emu {

    /** The device (app.TestDevice) and a bare MIDlet: made, it becomes the current one, whose class finds the images. */
    static synchronized void init() throws Exception {
        app.TestDevice.init();
        // Checked under the lock, so repeated init() calls make at most one MIDlet.
        if (MIDletBridge.getCurrentMIDlet() == null) {
            // Kept nowhere and never started; its lifecycle methods do nothing.
            new MIDlet() {
                protected void startApp() {
                }

                protected void pauseApp() {
                }

                protected void destroyApp(boolean unconditional) {
                }
            };
        }
    }

    /** Keeps "name x y w h [transform]" of each rectangle, region and string drawn. */
    static final class Recorder extends Graphics {
        /**
         * A raw Vector of Strings. Tests compare entries as text, e.g. "drawString  50s 2 2".
         */
        final Vector calls = new Vector();

        public void drawRect(int x, int y, int w, int h) {
            calls.addElement("drawRect " + x + " " + y + " " + w + " " + h);
        }

        public void fillRect(int x, int y, int w, int h) {
            calls.addElement("fillRect " + x + " " + y + " " + w + " " + h);
        }

        public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
            // The source position and anchor are not recorded.
            calls.addElement("drawRegion " + x + " " + y + " " + w + " " + h + " " + transform);
        }

        public void drawString(String text, int x, int y, int anchor) {
            // The anchor is not recorded.
            calls.addElement("drawString " + text + " " + x + " " + y);
        }

        /**
         * State setters and the other drawing calls are no-ops and add nothing to calls.
         */
        public void setColor(int rgb) { }
        public void setColor(int r, int g, int b) { }
        public void setClip(int x, int y, int w, int h) { }
        public void setFont(javax.microedition.lcdui.Font font) { }
        public void translate(int x, int y) { }
        public void drawImage(Image img, int x, int y, int anchor) { }
        public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { }
        public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { }
    }
}
