package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Engine;
import unnamed.GameCanvas;
import unnamed.GameGraphics;
import unnamed.GameScreen;
import unnamed.Static;

/**
 * The concrete full-screen canvas, started by the MIDlet as the frame loop thread, and the
 * shared screen, input and tick state. Key indices: 0-9 the digits, 10 '*', 11 '#', 12 the left
 * soft key, 13 the right soft key; the arrows and fire map to 2 (up), 8 (down), 4 (left),
 * 6 (right) and 5 (fire) like the digit pad.
 */
public final class AppContext extends GameCanvas {

    /** The canvas instance shown by the MIDlet. */
    public static AppContext canvas;
    /** The game engine the frame loop updates. */
    public static Engine engine;

    /** Screen size in game dots; width/height are the same values under the names callers use. */
    public static int screenWidth;
    /**
     * width and height are set only in the constructor, along with screenWidth and screenHeight.
     */
    public static int screenHeight;
    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;

    /** Keys pressed since the screen last looked (cleared by resetInput) and keys held down. */
    public static boolean[] keys;
    public static boolean[] keysHeld;

    /** Pointer state in game dots. */
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerDown;
    public static boolean pointerReleased;
    public static boolean touchScreen;

    /** Frames run so far and the time at the start of the current frame. */
    public static int tick;
    public static long currentTime;

    /**
     * One wrapper is reused. paint hands it each call's Graphics, since MIDP may pass a different
     * one each time.
     */
    private static GameGraphics surface;

    /** Codec's processor, the results ResultCache clears, and the counts ArrayFiller starts from. */
    public static unnamed.Processor processor;
    public static unnamed.ResultSlot sharedState = new unnamed.ResultSlot();
    public static unnamed.ResultSlot activeSession;
    public static int baseCount;
    public static int appOffset;

    static {
        Static.regClass(401);
        cinitclone();
    }

    public static void cinitclone() {
        // 14 entries cover key indices 0 to 13.
        keys = new boolean[14];
        keysHeld = new boolean[14];
    }

    /**
     * keys and keysHeld become null; cinitclone must run again before any key event.
     */
    public static void clears() {
        canvas = null;
        engine = null;
        keys = null;
        keysHeld = null;
        surface = null;
        tick = 0;
    }

    public AppContext() {
        canvas = this;
        screenWidth = scaledWidth();
        screenHeight = scaledHeight();
        width = screenWidth;
        height = screenHeight;
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        touchScreen = hasPointerEvents();
    }

    /** Clears the one-shot key presses and the pointer release after a screen has handled them. */
    public static void resetInput() {
        // Only the one-shot presses are cleared; keysHeld stays as it is.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        pointerReleased = false;
    }

    /** The waiting indicator: eight dots in a ring, the bright one going round with the ticks. */
    public static void drawIndicator(int x, int y, GameGraphics g) {
        for (int i = 0; i < 8; i++) {
            double a = Math.toRadians(i * 45);
            // The bright dot moves one place a tick and goes round every 8 ticks.
            g.setColor(i == tick % 8 ? 0xffffff : 0x606060);
            // Radius 6. Each 3x3 dot is centred on its ring point by the -1; the dot at 90 degrees
            // sits 6 below y.
            g.fillRect(x + (int) (Math.cos(a) * 6) - 1, y + (int) (Math.sin(a) * 6) - 1, 3, 3);
        }
    }

    public static void resetClip(GameGraphics g) {
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Asks a yes/no question in the info dialog (unnamed.MenuPanel) over the current screen. */
    public static void showConfirm(String text, unnamed.MenuItem yes, unnamed.MenuItem no) {
        unnamed.MenuPanel.get().setLabels(text, yes, null, no);
        unnamed.MenuPanel.get().switchToMe();
    }

    public static void closeConfirm() {
        unnamed.MenuPanel.get().dispose();
    }

    /** The popup menu (opened by showMenu), the on-screen menu button and the bag items chosen for the item upgrades. */
    public static unnamed.PopupMenuInput menuScreen = new unnamed.PopupMenuInput();
    public static unnamed.MenuTextures ui;
    public static unnamed.ShopScreen selection;

    /** Whether the pointer lies in the box; the box is given top, left, width, height. */
    public static boolean pointerInRect(int top, int left, int w, int h) {
        // Takes y before x. The box is half-open: left + w and top + h lie outside it.
        return pointerX >= left && pointerX < left + w && pointerY >= top && pointerY < top + h;
    }

    /** True when a released pointer lies on the image drawn at (x, y) with its top-left anchor (0). */
    public static boolean isTouched(javax.microedition.lcdui.Image image, int anchor, int x, int y) {
        // True only until resetInput or cancelPointer clears pointerReleased.
        return pointerReleased && pointerInRect(y, x, image.getWidth(), image.getHeight());
    }

    public static void cancelPointer() {
        pointerDown = false;
        pointerReleased = false;
    }

    /** Forgets the keys held, so a key still down does not act again. */
    public static void flushInput() {
        // Key presses in keys are kept.
        for (int i = 0; i < keysHeld.length; i++) {
            keysHeld[i] = false;
        }
    }

    /** Closes the info dialog (unnamed.MenuPanel) when it is shown; its timed form calls this after 5 s. */
    public static void stop() {
        unnamed.MenuPanel.get().dispose();
    }

    @Override
    protected final void update() {
        // Read once per frame, so everything updated this frame sees the same time.
        currentTime = System.currentTimeMillis();
        tick++;
        // The popup menu updates before the engine each frame.
        if (menuScreen.visible) {
            menuScreen.update();
            menuScreen.tick();
        }
        if (engine != null) {
            engine.update();
        }
        // the timers count down whatever screen is shown
        unnamed.TimerList.update();
    }

    @Override
    public final void paint(Graphics g) {
        if (surface == null) {
            // Made on the first paint, when the first Graphics is at hand.
            surface = new GameGraphics(g);
        }
        surface.setGraphics(g);
        if (GameScreen.current != null) {
            GameScreen.current.paint(surface);
        }
        // Painted last, so the popup menu sits over the screen.
        menuScreen.paint(surface);
    }

    /** Maps a MIDP key code to its index in keys / keysHeld, or -1. */
    private int keyIndex(int keyCode) {
        // Digits are checked before game actions, so a digit key always maps to its own digit.
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return keyCode - Canvas.KEY_NUM0;
        }
        if (keyCode == Canvas.KEY_STAR) {
            return 10;
        }
        if (keyCode == Canvas.KEY_POUND) {
            return 11;
        }
        // -6 and -7 are raw codes taken as the left and right soft keys. They are not MIDP
        // constants and vary by device.
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        int action = 0;
        try {
            // MIDP's getGameAction throws IllegalArgumentException for a code that is not a valid
            // key; such keys are ignored.
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
            case Canvas.UP:
                return 2;
            case Canvas.DOWN:
                return 8;
            case Canvas.LEFT:
                return 4;
            case Canvas.RIGHT:
                return 6;
            case Canvas.FIRE:
                return 5;
        }
        return -1;
    }

    @Override
    protected final void keyPressed(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            // A press sets both arrays: keys until resetInput, keysHeld until release.
            keys[i] = true;
            keysHeld[i] = true;
        }
    }

    @Override
    protected final void keyReleased(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            // Only the held state clears, so a press and release within one frame is still seen in
            // keys.
            keysHeld[i] = false;
        }
    }

    @Override
    protected final void onPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = true;
        // A new touch cancels a release the screens have not handled yet.
        pointerReleased = false;
    }

    @Override
    protected final void onDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    @Override
    protected final void onReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
        // Stays true until resetInput or cancelPointer clears it.
        pointerReleased = true;
    }
}
