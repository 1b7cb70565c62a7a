package app;

import app.layout.Static;
import app.main.Constants;

import b.ItemArranger;

import java.util.Vector;

/**
 * The popup menu: a list of entries (Command) opened over the current screen. Its parts are
 * b.ItemArranger (opens it with a list), LayoutUpdater (keys and touch each frame) and PageLayout
 * (scrolling, the boxes sliding in and out, the delayed selection); they share these fields.
 */
public class PopupMenu {

    public static ItemArranger arranger;
    public static LayoutUpdater updater;
    public static PageLayout pages;

    /** Frames between choosing an entry and running it. */
    public static final int SELECT_DELAY = 3;

    // the list
    public static boolean active;
    public static Vector items;
    public static int selected;
    public static boolean[] disabled;
    public static int itemWidth;
    public static int itemHeight;
    /** The row ItemArranger lays out: its left edge and width, which show() gives the list. */
    public static int offsets;
    public static int total;
    public static int listLeft;
    public static int listTop;
    public static int listWidth;
    public static int listHeight;
    public static Command backButton;
    public static boolean locked;

    // what the input asked for: 2 fire or left soft key, 10 tap, 1 long press
    public static int action;
    public static boolean closeRequested;
    public static boolean cancelled;

    // scrolling (positions in pixels, fling velocity scaled by 100)
    public static int scrollPosition;
    public static int targetScroll;
    public static int maxScroll;
    public static int flingVelocity;
    public static int scrollStep;
    public static int scrollRemainder;

    // touch
    public static boolean dragging;
    public static int dragTicks;
    public static int pressY;
    public static boolean stoppedFling;
    public static int[] touchHistory;

    // the boxes slide in (each box's top edge from the screen bottom down to minBarHeight) and out
    public static int[] barHeights;
    public static int minBarHeight;
    public static int animationFrame;
    public static boolean expanding;
    public static boolean exitPending;
    public static boolean activatePending;
    public static int selectDelay;
    public static int highlightFade;

    // PageLayout.prepare: a range of an entry's caption lines
    public static boolean ready;
    public static int startIndex;
    public static int endIndex;
    public static int offset;
    public static Command bound;
    /** Caption lines a menu box holds. */
    public static final int MAX_SPAN = 4;

    static {
        Static.regClass(250);
        cinitclone();
    }

    /** The closing slide is running: input is no longer taken. */
    public static boolean isClosing() {
        return expanding;
    }

    /** The boxes are still sliding in: a chosen entry waits until they are in place. */
    public static boolean isPaused() {
        // Only the last box's height is compared, and an empty or unset array counts as settled.
        return barHeights != null && barHeights.length > 0 && barHeights[barHeights.length - 1] > minBarHeight;
    }

    /** Binds the entry PageLayout.prepare ranges over; offset is the number of its caption lines. */
    static void bindItem(Command item) {
        bound = item;
        // An entry without caption lines gives 0, so its range is empty.
        offset = item.display == null ? 0 : item.display.length;
    }

    /** Opens the menu with these entries over the current screen. */
    public static void show(ItemList list) {
        // The bounds below are set only if the menu is active after arrange().
        arranger.arrange(list);
        if (!active) {
            return;
        }
        // the row's left edge and width hold a column of the boxes, at the bottom of the screen
        listLeft = offsets;
        listWidth = total;
        listHeight = items.size() * itemHeight;
        // The list ends one box below minBarHeight, capped at the screen height. For example, 5
        // boxes of 40 with bottom 240 give a list 200 high, starting at 40.
        int bottom = minBarHeight + itemHeight;
        if (bottom > Constants.screenHeight) {
            bottom = Constants.screenHeight;
        }
        if (listHeight > bottom) {
            listHeight = bottom;
        }
        listTop = bottom - listHeight;
        // This is how much of the entries lies below the list: 8 boxes of 40 in a 240-high list
        // give 80, and it is 0 when all fit.
        maxScroll = items.size() * itemHeight - listHeight;
    }

    /** One frame: input, then what it asked for, then scrolling and the slide. */
    public static void tick() {
        if (!active) {
            return;
        }
        updater.updateLayout();
        // An action only starts the delay, and a new action while the delay is counting down is
        // ignored.
        if (action != 0) {
            action = 0;
            // selected is -1 when nothing is chosen, so this range check also covers no selection.
            if (selected >= 0 && selected < items.size() && selectDelay == 0) {
                selectDelay = SELECT_DELAY;
                // While highlightFade is above 0, paint draws the selected box in the lighter
                // colour.
                highlightFade = 64;
            }
        }
        // A close asked for during the closing slide is dropped, so the slide starts from frame 0
        // only once.
        if (closeRequested && !expanding) {
            closeRequested = false;
            exitPending = true;
            expanding = true;
            animationFrame = 0;
        }
        pages.adjustPages();
    }

    /** Draws the entries as boxes with their wrapped captions, the selected one highlighted. */
    public static void paint(GameGraphics g) {
        if (!active || items == null) {
            return;
        }
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        // The clip is one pixel larger each way to hold the box outlines, and the caller's clip is
        // put back at the end.
        g.setClip(listLeft, listTop, listWidth + 1, listHeight + 1);
        int lineHeight = GameFont.regular.getHeight();
        for (int i = 0; i < items.size(); i++) {
            // barHeights[i] - minBarHeight is how far box i still has to slide, and it is 0 once
            // the box is in place; barHeights needs an element for every entry.
            int y = listTop + i * itemHeight - scrollPosition + barHeights[i] - minBarHeight;
            // Boxes that lie wholly outside the list are skipped.
            if (y + itemHeight < listTop || y > listTop + listHeight) {
                continue;
            }
            Command c = (Command) items.elementAt(i);
            boolean sel = i == selected;
            g.setColor(sel ? (highlightFade > 0 ? 0xfff0a0 : 0xe0b040) : 0x404860);
            // Using itemHeight - 1 leaves a one-pixel gap between boxes.
            g.fillRect(listLeft, y, listWidth, itemHeight - 1);
            g.setColor(0xffffff);
            g.drawRect(listLeft, y, listWidth - 1, itemHeight - 2);
            String[] lines = c.display;
            // Captions are centred in the box: 2 lines of 14 in a 40-high box start 6 pixels down.
            int textY = y + (itemHeight - lines.length * lineHeight) / 2;
            for (int k = 0; k < lines.length; k++) {
                GameFont.regular.drawString(g, lines[k], listLeft + listWidth / 2, textY + k * lineHeight, 2,
                        sel ? 0x000000 : 0xffffff);
            }
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public static void cinitclone() {
        arranger = new ItemArranger();
        updater = new LayoutUpdater();
        pages = new PageLayout();
        touchHistory = new int[3];
        // -1 means no entry is chosen yet.
        selected = -1;
    }

    /**
     * This drops every part and field; cinitclone() must run again before show() or tick(), since
     * they use arranger, updater and pages.
     */
    public static void clears() {
        arranger = null;
        updater = null;
        pages = null;
        active = false;
        items = null;
        selected = 0;
        disabled = null;
        itemWidth = 0;
        itemHeight = 0;
        offsets = 0;
        total = 0;
        listLeft = 0;
        listTop = 0;
        listWidth = 0;
        listHeight = 0;
        backButton = null;
        locked = false;
        action = 0;
        closeRequested = false;
        cancelled = false;
        scrollPosition = 0;
        targetScroll = 0;
        maxScroll = 0;
        flingVelocity = 0;
        scrollStep = 0;
        scrollRemainder = 0;
        dragging = false;
        dragTicks = 0;
        pressY = 0;
        stoppedFling = false;
        touchHistory = null;
        barHeights = null;
        minBarHeight = 0;
        animationFrame = 0;
        expanding = false;
        exitPending = false;
        activatePending = false;
        selectDelay = 0;
        highlightFade = 0;
        ready = false;
        startIndex = 0;
        endIndex = 0;
        offset = 0;
        bound = null;
    }
}
