package app.main;

import app.Game;
import app.GameCanvas;
import app.Command;
import app.GameGraphics;
import app.GameState;
import app.MenuLayout;
import app.Strings;
import app.Screen;
import app.layout.Static;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The concrete full-screen canvas (started by the MIDlet on its own thread, whose run()
 * is the frame loop) and the state the screens share: screen size, keys, pointer and tick.
 */
public final class Constants extends GameCanvas {

    /** The canvas instance the MIDlet shows. */
    public static Constants START_SCREEN;

    public static Game game;

    /** The screen the canvas updates, paints and sends input to. */
    public static Screen currentScreen;

    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;

    /** Key indices: 0-9 digits, 10 star, 11 pound, 12 left soft, 13 right soft; arrows 2 4 6 8, fire 5. */
    public static boolean[] keyPressed;
    public static boolean[] keyHeld;

    public static boolean isTouch;
    public static int touchX;
    public static int touchY;
    public static boolean touchDown;
    public static boolean touchPressed;
    public static boolean touchReleased;

    /** The game screen is showing; the world has arrived from the server. */
    public static boolean active;
    public static boolean ready;

    /** Frames painted so far, and the time at the start of the current frame. */
    public static int tick;
    public static long currentTime;

    /**
     * One wrapper serves every paint; paint() points it at that frame's Graphics before drawing.
     */
    private final GameGraphics surface = new GameGraphics(null);

    static {
        Static.regClass(202);
        cinitclone();
    }

    public Constants() {
        // The canvas made last is the one START_SCREEN names.
        START_SCREEN = this;
        // Read once here; sizeChanged keeps them current after that.
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth / 2;
        isTouch = hasPointerEvents();
        // Shared so drawing code outside paint() uses this canvas's surface.
        GameGraphics.instance = surface;
    }

    protected final void sizeChanged(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        centerX = w / 2;
    }

    /**
     * One frame of logic, in a fixed order: the dialog first, then the screen, then the layout
     * ticker.
     */
    protected final void update() {
        // Read once per frame so every screen sees the same time.
        currentTime = System.currentTimeMillis();
        MenuLayout dialog = currentLayout;
        if (dialog != null) {
            // an open dialog takes the keys and the pointer; the screen below it still runs
            dialog.updateKey();
            dialog.update();
            // Cleared before the screen runs, so the screen under the dialog never acts on the
            // dialog's keys or taps.
            clearKeys();
            clearTouch();
        }
        Screen screen = currentScreen;
        if (screen != null) {
            screen.updateKey();
            screen.update();
        }
        // Runs before the final clear, so with no dialog open it still sees this frame's presses.
        app.ScreenLayout.tick();
        // keyPressed holds this frame's presses only; keyHeld stays set until the key is released.
        clearKeys();
        clearTouch();
    }

    public final void paint(Graphics g) {
        surface.setGraphics(g);
        // The black fill comes first, so nothing of the last frame shows where the screen draws
        // nothing.
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        Screen screen = currentScreen;
        if (screen != null) {
            screen.paint(surface);
        }
        // The layout is drawn over the screen, and the dialog over both.
        app.ScreenLayout.paint(surface);
        if (currentLayout != null) {
            currentLayout.paint(surface);
        }
        // Counts painted frames, so timings based on tick follow the paint rate.
        tick++;
    }

    /** Maps a MIDP key code to its index in keyPressed / keyHeld, or -1. */
    public final int keyIndex(int keyCode) {
        // KEY_NUM0 to KEY_NUM9 are consecutive codes, so the '7' key maps to index 7.
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return keyCode - Canvas.KEY_NUM0;
        }
        if (keyCode == Canvas.KEY_STAR) {
            return 10;
        }
        if (keyCode == Canvas.KEY_POUND) {
            return 11;
        }
        // Two codes are accepted for each soft key, and both map to the same index.
        if (keyCode == -6 || keyCode == -21) {
            return 12;
        }
        if (keyCode == -7 || keyCode == -22) {
            return 13;
        }
        int action = 0;
        // getGameAction throws for a code the device does not know; such a key then maps to -1.
        try {
            action = getGameAction(keyCode);
        } catch (Exception e) {
        }
        // Arrows share an index with 2, 4, 6 and 8, and fire with 5, so the digit key and the
        // arrow act alike.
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

    protected final void keyPressed(int keyCode) {
        if (keyCode >= 'a' && keyCode <= 'z') {
            // a letter key: the phone has a QWERTY keyboard
            qwertyKeyboard = true;
        }
        int i = keyIndex(keyCode);
        if (i >= 0) {
            keyPressed[i] = true;
            keyHeld[i] = true;
        }
        Screen screen = currentScreen;
        if (screen != null) {
            // Also passes the raw code, so screens get keys that have no index, such as letters.
            screen.keyPress(keyCode);
        }
    }

    protected final void keyReleased(int keyCode) {
        int i = keyIndex(keyCode);
        if (i >= 0) {
            keyHeld[i] = false;
        }
    }

    protected final void pressed(int col, int row) {
        touchX = col;
        touchY = row;
        touchDown = true;
        // touchPressed lasts one frame; touchDown lasts until release.
        touchPressed = true;
    }

    protected final void dragged(int col, int row) {
        touchX = col;
        touchY = row;
    }

    protected final void released(int col, int row) {
        touchX = col;
        touchY = row;
        touchDown = false;
        touchReleased = true;
    }

    /** Forgets the presses of the frame so the next screen does not act on them again. */
    public static void clearKeys() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
        }
    }

    public static void clearTouch() {
        touchPressed = false;
        touchReleased = false;
    }

    /** Whether the touch lies in the box; the box is given top, left, height, width. */
    public static boolean isTouchInside(int top, int left, int height, int width) {
        // Edges are included: a box at left 10 with width 20 takes x from 10 to 30.
        return touchX >= left && touchX <= left + width && touchY >= top && touchY <= top + height;
    }

    /** Whether the touch lies in the box given x, y, width, height. */
    public static boolean isPointerIn(int x, int y, int w, int h) {
        // The same check, with the arguments in x, y, w, h order.
        return isTouchInside(y, x, h, w);
    }

    /** True while the frame count lies in from..to (both included). */
    public static boolean check(int from, int to) {
        return tick >= from && tick <= to;
    }

    protected final void hideNotify() {
        // The platform calls this when the canvas leaves the screen; showNotify resets both flags.
        GameState.getInstance().paused = true;
        GameState.getInstance().inBackground = true;
    }

    protected final void showNotify() {
        GameState.getInstance().paused = false;
        GameState.getInstance().inBackground = false;
    }

    /** Set once a letter key is pressed: hints then name the keyboard's keys. */
    public static boolean qwertyKeyboard;

    /** The info dialog shown over the current screen, or null. */
    public static MenuLayout currentLayout;

    /** Shows the text in the info dialog with an OK button that closes it. */
    public static void showAlert(String text) {
        showDialog(text, 0);
    }

    /** Shows the text in the info dialog; its OK button, with this id, closes it. */
    public static void showDialog(String text, int id) {
        MenuLayout dialog = new MenuLayout();
        // OK takes the middle place; showOptionsDialog fills the two side places instead.
        dialog.setItems(text, null, new Command(Strings.okLabel, dialog, id, null), null);
        dialog.show();
    }

    /** Shows the text in the info dialog with two buttons on the soft keys. */
    public static void showOptionsDialog(String text, Command left, Command right) {
        MenuLayout dialog = new MenuLayout();
        dialog.setItems(text, left, null, right);
        dialog.show();
    }

    /** Closes the dialog whose time is up. */
    public static void onTimeout() {
        // Drops the dialog as it is, without running any of its commands.
        currentLayout = null;
    }

    // The notice panel's waiting text and indicator, the sprite shift, and the
    // label box width (128 on screens 240 wide or more, else 100).
    public static final String PANEL_TITLE = "Đang kết nối...";
    public static final int SPACING = 8;
    /**
     * Starts equal to SPACING but, unlike it, can be changed.
     */
    public static int anchorOffset = SPACING;
    public static int limit;

    /** The waiting indicator at (x, y): eight dots, the bright one going round once a second. */
    public static void drawIcon(int x, int y, GameGraphics g) {
        for (int i = 0; i < 8; i++) {
            // Dots sit every 45 degrees at a radius of 6 pixels; the -1 centres each 3x3 dot.
            double a = Math.PI * i / 4;
            // tick >> 1 moves the bright dot every second frame: at tick 10 it is dot 5.
            g.setColor(i == (tick >> 1) % 8 ? 0xffffff : 0x606060);
            g.fillRect(x + (int) (Math.cos(a) * 6) - 1, y + (int) (Math.sin(a) * 6) - 1, 3, 3);
        }
    }

    public static void cinitclone() {
        // The indices in use reach 13; the spare slots stay false.
        keyPressed = new boolean[20];
        keyHeld = new boolean[20];
    }

    public static void clears() {
        currentLayout = null;
        qwertyKeyboard = false;
        START_SCREEN = null;
        game = null;
        currentScreen = null;
        screenWidth = 0;
        screenHeight = 0;
        centerX = 0;
        // cinitclone must run again before the next frame, because clearKeys reads these arrays.
        keyPressed = null;
        keyHeld = null;
        isTouch = false;
        touchX = 0;
        touchY = 0;
        touchDown = false;
        touchPressed = false;
        touchReleased = false;
        tick = 0;
        currentTime = 0;
        active = false;
        ready = false;
    }
}
