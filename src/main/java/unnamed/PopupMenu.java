package unnamed;

import java.util.Vector;

import main.AppContext;

/**
 * The popup menu's state, declared once for its parts: RangeCursor (the input range),
 * NodeWalker (walk: start with a list), PopupMenuInput (update: keys, touch, fling). This
 * part moves it each frame (fling, rows sliding in, the chosen item's action) and paints it over
 * the current screen as a column of item boxes with their wrapped labels.
 */
public abstract class PopupMenu {

    /** the items shown (MenuItem) */
    public Vector items;
    /** the chosen row, -1 for none */
    public int selected;
    /** true while the menu is open */
    public boolean visible;
    /** what the last input asked for: 2 fire / soft key, 10 tap, 1 hold; 0 nothing */
    public int action;
    /** the key index that also closes the menu ('#') */
    public int cancelKey = 11;
    public boolean closeRequested;
    public boolean closing;
    public boolean inputLocked;
    public boolean dragging;
    public boolean wasFlinging;
    public int flingSpeed;
    public int holdTicks;
    public int pressY;
    public int[] recentY = new int[3];
    public int scroll;
    /** the scroll position without the clamp (past the ends while dragging) */
    public int rawScroll;
    public int maxScroll;
    public int itemWidth;
    public int itemHeight;
    public int listLeft;
    public int listTop;
    public int listWidth;
    public int listHeight;
    /** per row: the row's drop below its place while it slides in */
    public int[] weights;
    /** per row: whether its action has been run */
    public boolean[] visited;
    /** left edge and width of the item boxes */
    public int base;
    public int total;
    /** lowest top the boxes may have */
    public int maxLimit;
    /** how far the boxes reach past the screen width */
    public int rootScore;
    /** frames left of the rows' staggered slide-in */
    public int timer;
    public Vector source;
    public int startIndex;
    public int endIndex;
    public int step = 1;
    public boolean initialized;

    public abstract void walk(Vector nodes);

    /** Opens the menu with these items (MenuItem). */
    public final void showMenu(Vector list) {
        // setInput runs before walk. When walk leaves the menu closed, the layout below is
        // skipped.
        setInput(list);
        walk(list);
        if (!visible) {
            return;
        }
        listLeft = base;
        listWidth = total;
        listHeight = items.size() * itemHeight;
        // The list grows upward from its bottom edge. For example, with 5 rows of 30, maxLimit 100
        // and a 320-high screen: bottom is 130, height is clamped to 130, top is 0 and maxScroll
        // is 20.
        int bottom = maxLimit + itemHeight;
        if (bottom > AppContext.screenHeight) {
            bottom = AppContext.screenHeight;
        }
        if (listHeight > bottom) {
            listHeight = bottom;
        }
        listTop = bottom - listHeight;
        maxScroll = items.size() * itemHeight - listHeight;
        action = 0;
        flingSpeed = 0;
        rawScroll = 0;
    }

    public abstract void setInput(Vector list);

    /** Remembers the list the menu is opened with. */
    protected final void checkInput(Vector list) {
        source = list;
    }

    /** True while the rows are still sliding in: input waits for them. */
    public final boolean isBusy() {
        // The last row starts sliding last, so its drop reaching 0 means every row is in place.
        return weights != null && weights.length > 0 && weights[weights.length - 1] > 0;
    }

    public final void close() {
        visible = false;
        closing = false;
        closeRequested = false;
        dragging = false;
        flingSpeed = 0;
    }

    /** One frame: the fling, the slide-in, closing and the chosen item's action. */
    public final void tick() {
        if (!visible) {
            return;
        }
        if (flingSpeed != 0 && !dragging) {
            // flingSpeed is in hundredths of a pixel per frame. For example, 1500 moves 15 pixels,
            // then decays to 1350.
            scroll += flingSpeed / 100;
            if (scroll < 0) {
                scroll = 0;
                flingSpeed = 0;
            } else if (scroll > maxScroll) {
                scroll = maxScroll;
                flingSpeed = 0;
            }
            rawScroll = scroll;
            flingSpeed = flingSpeed * 9 / 10;
            // Below 100 the fling would move 0 pixels per frame, so it is stopped outright.
            if (flingSpeed < 100 && flingSpeed > -100) {
                flingSpeed = 0;
            }
        }
        if (!dragging && rawScroll != scroll) {
            // past either end the list springs back half the way each frame
            rawScroll += (scroll - rawScroll) / 2;
            // Halving a 1-pixel gap gives 0, so without this snap the spring-back would never
            // settle.
            if (rawScroll - scroll < 2 && scroll - rawScroll < 2) {
                rawScroll = scroll;
            }
        }
        if (timer > 0) {
            timer--;
        }
        for (int i = 0; i < weights.length; i++) {
            // each row starts one frame after the one above it and halves its drop per frame
            if (50 - timer > i && weights[i] > 0) {
                weights[i] = weights[i] >> 1;
            }
        }
        if (action != 0) {
            action = 0;
            if (selected >= 0 && selected < items.size()) {
                MenuItem item = (MenuItem) items.elementAt(selected);
                // The menu closes before the action runs and the frame ends there, so a menu the
                // action opens is not closed by a leftover closing flag.
                visited[selected] = true;
                close();
                item.perform();
                return;
            }
        }
        if (closing) {
            close();
        }
    }

    public final void paint(GameGraphics g) {
        if (!visible) {
            return;
        }
        g.setClip(listLeft, listTop, listWidth, listHeight);
        GameFont font = GameFont.normalFont;
        for (int i = 0; i < items.size(); i++) {
            int y = listTop + i * itemHeight - rawScroll + weights[i];
            // Rows wholly outside the list box are skipped.
            if (y + itemHeight < listTop || y > listTop + listHeight) {
                continue;
            }
            MenuItem item = (MenuItem) items.elementAt(i);
            g.setColor(i == selected ? 0xf0b030 : 0x3a2a1a);
            g.fillRect(listLeft, y, listWidth, itemHeight - 2);
            g.setColor(0xffffff);
            g.drawRect(listLeft, y, listWidth - 1, itemHeight - 3);
            // The label's lines are centred vertically in the row's box.
            int lineY = y + (itemHeight - 2 - item.label.length * font.getHeight()) / 2;
            for (int k = 0; k < item.label.length; k++) {
                font.drawString(g, item.label[k], listLeft + listWidth / 2, lineY, 2, GameFont.borderFont);
                lineY += font.getHeight();
            }
        }
        // The clip is widened back to the full screen for whatever draws next.
        g.setClip(0, 0, AppContext.screenWidth, AppContext.screenHeight);
    }
}
