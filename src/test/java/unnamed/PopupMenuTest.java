package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import main.AppContext;

/** The popup menu (PopupMenuInput with NodeWalker and RangeCursor) on keys and touch. */
public class PopupMenuTest implements MenuListener {

    private final Vector chosen = new Vector();
    private PopupMenuInput menu;

    /**
     * Records only the item ids, in firing order; the option is ignored.
     */
    public void onAction(int id, Object option) {
        chosen.addElement(new Integer(id));
    }

    /** A device for the fonts, a 240x320 screen without touch, no input. */
    static void screen() throws Exception {
        Emu.init();
        // no MIDlet running: the menu's click has no display to sound on
        main.GameMidlet.instance = null;
        AppContext.screenWidth = AppContext.width = 240;
        AppContext.screenHeight = AppContext.height = 320;
        AppContext.centerX = 120;
        AppContext.touchScreen = false;
        // Fourteen key slots: the tests use 2 for up, 8 for down, 5 for fire and 12 elsewhere.
        AppContext.keys = new boolean[14];
        AppContext.keysHeld = new boolean[14];
        AppContext.pointerDown = false;
        AppContext.pointerReleased = false;
    }

    @Before
    public void open() throws Exception {
        screen();
        AppContext.ui = new MenuTextures();
        AppContext.ui.button.visible = false;
        GameScreen.current = GameScreen.getInstance();
        menu = new PopupMenuInput();
        TaggedVector list = new TaggedVector("");
        for (int i = 1; i <= 3; i++) {
            list.addElement(new MenuItem("Mục " + i, this, i, null));
        }
        menu.showMenu(list);
        // Ticks until isBusy() turns false, so the menu is fully open before any input is read.
        while (menu.isBusy()) {
            menu.tick();
        }
    }

    /**
     * One frame as the tests run it: update first, then tick.
     */
    private void frame() {
        menu.update();
        menu.tick();
    }

    @Test
    public void upWrapsToTheLastItemDownBackToTheFirstAndFireRunsIt() {
        assertEquals(0, menu.selected);
        // Up from the first of three items wraps to the last, index 2.
        AppContext.keys[2] = true;
        frame();
        assertEquals(2, menu.selected);
        AppContext.keys[8] = true;
        frame();
        assertEquals(0, menu.selected);
        AppContext.keys[5] = true;
        // Fire runs the selected first item, id 1, and hides the menu.
        frame();
        assertEquals(1, chosen.size());
        assertEquals(new Integer(1), chosen.elementAt(0));
        assertFalse(menu.visible);
    }

    @Test
    public void tapOnARowRunsItAndTapOutsideCloses() {
        // Five pixels into the second row, one itemHeight below listTop.
        int y = menu.listTop + menu.itemHeight + 5;
        AppContext.pointerY = y;
        AppContext.pointerX = menu.listLeft + 5;
        // Press and then release on the same row; the release runs the item with id 2.
        AppContext.pointerDown = true;
        frame();
        AppContext.pointerDown = false;
        AppContext.pointerReleased = true;
        frame();
        assertEquals(new Integer(2), chosen.elementAt(0));
        assertFalse(menu.visible);

        openTwoItems();
        // A release at (0, 0), outside the list, closes it without firing, so chosen still holds
        // one id.
        AppContext.pointerX = 0;
        AppContext.pointerY = 0;
        AppContext.pointerReleased = true;
        frame();
        assertFalse(menu.visible);
        assertEquals(1, chosen.size());
    }

    private void openTwoItems() {
        TaggedVector list = new TaggedVector("");
        list.addElement(new MenuItem("A", this, 7, null));
        list.addElement(new MenuItem("B", this, 8, null));
        menu.showMenu(list);
        while (menu.isBusy()) {
            menu.tick();
        }
        assertTrue(menu.visible);
    }
}
