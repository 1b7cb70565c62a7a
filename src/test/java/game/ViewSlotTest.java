package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewSlotTest {

    @Test
    public void effectPlaysItsFramesTwiceThenLeaves() {
        // without a display the sheet cannot be made: the effect has one empty frame
        Slots.load();
        // Cleared after load, so only the added slot is counted.
        SlotList.registry.removeAllElements();
        ViewSlot.addSlot(1, 10, 20);
        assertEquals(1, SlotList.registry.size());
        SlotList.updateAll();
        assertEquals(1, SlotList.registry.size());
        SlotList.updateAll();
        // One empty frame played twice: it leaves on the second update.
        assertEquals(0, SlotList.registry.size());
    }
}
