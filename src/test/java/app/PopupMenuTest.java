package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.main.Constants;

import org.junit.Before;
import org.junit.Test;

/** The popup menu's keys, touch and the chosen entry's action. */
public class PopupMenuTest implements ActionListener {

    private int chosen = -1;

    public void perform(int actionId, Object param) { chosen = actionId; }

    @Before
    public void open() throws Exception {
        // Eight entries, enough for the list to scroll.
        open(8);
    }

    private void open(int n) throws Exception {
        TestDevice.init();
        Constants.screenWidth = 240;
        Constants.screenHeight = 320;
        Constants.currentScreen = GameScreen.getInstance();
        // clears followed by cinitclone resets the menu's static state, so no test sees another's.
        PopupMenu.clears();
        PopupMenu.cinitclone();
        Constants.touchDown = false;
        ItemList list = new ItemList("");
        for (int i = 0; i < n; i++) list.addElement(new Command("M\u1ee5c " + i, this, i, null));
        PopupMenu.show(list);
    }

    private static void frames(int n) {
        // Stops early once the menu has closed, so the count is only an upper bound.
        for (int i = 0; i < n && PopupMenu.active; i++) PopupMenu.tick();
    }

    @Test
    public void keysWrapAndFireRunsTheItem() {
        Constants.isTouch = false;
        // Key 2 moves up: from entry 0 it wraps to entry 7. Key 8 then wraps down to 0, moves on
        // to 1, and key 5 fires entry 1.
        Constants.keyPressed[2] = true;
        PopupMenu.tick();
        assertEquals(7, PopupMenu.selected);
        Constants.keyPressed[8] = true;
        PopupMenu.tick();
        assertEquals(0, PopupMenu.selected);
        Constants.keyPressed[8] = true;
        PopupMenu.tick();
        Constants.keyPressed[5] = true;
        // The extra frames let the closing run to its end before the action is checked.
        frames(200);
        assertFalse(PopupMenu.active);
        assertEquals(1, chosen);
    }

    @Test
    public void tapSelectsAndTapOutsideCloses() throws Exception {
        Constants.touchX = 120;
        // listTop plus two rows plus 5 lands inside the third row, so entry 2 is chosen.
        Constants.touchY = PopupMenu.listTop + 2 * PopupMenu.itemHeight + 5;
        Constants.touchDown = true;
        PopupMenu.tick();
        Constants.touchDown = false;
        Constants.touchReleased = true;
        frames(200);
        assertEquals(2, chosen);

        // three boxes: the row's width, at the bottom of the screen
        chosen = -1;
        open(3);
        assertEquals(30, PopupMenu.listLeft);
        assertEquals(179, PopupMenu.listWidth);
        assertEquals(140, PopupMenu.listTop);
        frames(20);
        Constants.touchX = 120;
        // y 100 is above listTop 140, outside the list.
        Constants.touchY = 100;
        Constants.touchReleased = true;
        PopupMenu.tick();
        assertTrue(PopupMenu.isClosing());
        frames(200);
        assertFalse(PopupMenu.active);
        assertEquals(-1, chosen);
    }

    @Test
    public void dragScrollsALongList() {
        Constants.touchX = 120;
        Constants.touchDown = true;
        // Eleven moves up from y 200 to y 100 scroll the list without selecting any row.
        for (int y = 200; y >= 100; y -= 10) {
            Constants.touchY = y;
            PopupMenu.tick();
        }
        assertTrue(PopupMenu.targetScroll > 0);
        assertEquals(-1, PopupMenu.selected);
    }
}
