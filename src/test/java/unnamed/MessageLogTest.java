package unnamed;

import static org.junit.Assert.assertEquals;

import main.AppContext;

import org.junit.Test;

/** Messages from the server; the same id replaces, finished ones are dropped, 20 at most. */
public class MessageLogTest {

    private static MessageLog at(int i) {
        return (MessageLog) MessageLog.messages.elementAt(i);
    }

    @Test
    public void sameIdReplacesFinishedIsDroppedAndTwentyKept() {
        MessageLog.messages.removeAllElements();
        MessageLog.receive(1, "Boss A\nđang ở Làng khu 2", 0, false);
        MessageLog.receive(2, "Boss B đang ở Đồi", 1, false);
        // The finished message with id 1 takes its entry's place at index 1 instead of adding one.
        MessageLog.receive(1, "Boss A đã rời Làng", 0, true);
        assertEquals(2, MessageLog.messages.size());
        assertEquals("Boss A đã rời Làng", at(1).title);
        // A new message drops finished entries, so Boss A's goes, Boss C comes in and the count
        // stays 2.
        MessageLog.receive(3, "Boss C", 2, false);
        assertEquals(2, MessageLog.messages.size());
        // Thirty more ids: only the newest 20 are kept, the newest at index 0.
        for (int id = 10; id < 40; id++) {
            MessageLog.receive(id, "Tin " + id, 0, false);
        }
        assertEquals(20, MessageLog.messages.size());
        assertEquals("Tin 39", at(0).title);
        // a finished entry just before the one with the same id: that one is still replaced
        MessageLog.messages.removeAllElements();
        MessageLog.receive(2, "Boss B", 0, false);
        MessageLog.receive(1, "Boss A", 0, false);
        MessageLog.receive(1, "Boss A đã rời Làng", 0, true);
        MessageLog.receive(2, "Boss B đã rời Đồi", 0, false);
        assertEquals(1, MessageLog.messages.size());
        assertEquals("Boss B đã rời Đồi", at(0).title);
    }

    @Test
    public void closeButtonOfTheListIsPlacedOnATouchScreenToo() throws Exception {
        PopupMenuTest.screen();
        AppContext.touchScreen = true;
        GameScreen.current = GameScreen.getInstance();
        MessageScreen.open();
        // A release one button size in from the bottom-right corner of the 240x320 screen closes
        // the list back to the game screen.
        AppContext.pointerX = 240 - MenuItem.WIDTH;
        AppContext.pointerY = 320 - MenuItem.HEIGHT;
        AppContext.pointerReleased = true;
        GameScreen.current.update();
        assertEquals(GameScreen.getInstance(), GameScreen.current);
    }
}
