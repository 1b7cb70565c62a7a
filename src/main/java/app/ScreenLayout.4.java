package app;

import app.main.Display;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

public class ScreenLayout {
    private static int frameCounter;
    private static String title;
    public static boolean ready;
    public static boolean dialogVisible;
    private static String lastRequest;
    private int[] palette;
    private Random random;
    Vector items;

    static {
        Static.regClass(89);
        cinitclone();
    }

    public ScreenLayout() {
    }

    public ScreenLayout(int x, int y) {
        this.random = new Random();
        this.items = new Vector();

        this.palette = new int[] {16711680, 16776960, 65280, 16777215, 255, 65535, 15790320, 12632256};

        // Seventy-two particles at i * 5 cover 0 to 355, five apart; sizes are 3 to 10.
        for(int i = 0; i < 72; ++i) {
            this.items.addElement(new Particle(x, y, Math.abs(this.random.nextInt() % 8) + 3, i * 5, this.palette[Math.abs(this.random.nextInt() % this.palette.length)]));

        }

    }

    /**
     * Loads through String's class, so the path resolves against that class's loader.
     */
    public static InputStream loadResource(String path) {
        return "".getClass().getResourceAsStream(path);
    }

    public static void openPanel() {
        showPanel(Constants.PANEL_TITLE, (String)null, 1000);
        dialogVisible = true;
    }

    public static void paint(Painter g) {
        // The dialog variant only appears once the countdown has dropped to 4990
        if(ready && (!dialogVisible || frameCounter <= 4990)) {
            PanelFrame.draw(Display.centerX - 75, 10, 150, 55, g);
            if(dialogVisible) {
                Display.drawIcon(Display.centerX - Fonts.titleFont.stringWidth(title) / 2 - 10, 38, g);
                Fonts.titleFont.drawString(g, title, Display.centerX + 5, 31, 2);
            } else if(lastRequest != null) {
                Fonts.titleFont.drawString(g, title, Display.centerX, 23, 2);
                Fonts.textFont.drawString(g, lastRequest, Display.centerX, 40, 2);
            } else {
                Fonts.titleFont.drawString(g, title, Display.centerX, 31, 2);
            }
        }
    }

    public static void showPanel(String text, String request, int duration) {
        // A null text is ignored and leaves the current panel, its request and its countdown
        // unchanged.
        if(text != null) {
            ready = true;
            title = text;
            lastRequest = request;
            frameCounter = duration;
        }

    }

    public static void tick() {
        // Zero means no countdown; a positive count reaches zero after that many calls and then
        // clears everything, so showPanel with duration 0 stays up until reset.
        if(frameCounter > 0 && --frameCounter == 0) {
            reset();
        }

    }

    public static void reset() {
        title = "";
        lastRequest = null;
        dialogVisible = false;
        frameCounter = 0;
        ready = false;
    }

    public static void cinitclone() {
    }
  
    /**
     * Unlike reset, this leaves title null rather than empty.
     */
    public static void clears() {
        frameCounter = 0;
        title = null;
        ready = false;
        dialogVisible = false;
        lastRequest = null;
    }
}
