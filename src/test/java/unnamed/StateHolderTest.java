package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.AppContext;

/** Job 18: combining sets of seven sends while seven are held, stops at x99 and when they run out. */
public class StateHolderTest {

    private static StateHolder combine(int held, int lower) {
        Player player = new Player(1000, "Tôi", 0, 0);
        Item current = new Item(15);
        current.quantity = held;
        Item below = new Item(14);
        below.quantity = lower;
        player.bag = new Item[] {below, current};
        Player.setCurrent(player);
        ShopScreen shop = ShopScreen.getInstance();
        shop.items.removeAllElements();
        shop.items.addElement(current);
        AppContext.selection = shop;
        InfoPanel.current.texts.removeAllElements();
        InfoPanel.current.types.removeAllElements();
        StateHolder.clears();
        StateHolder holder = StateHolder.getInstance();
        holder.ready = true;
        holder.tick();
        return holder;
    }

    @Test
    public void sendsWhileSevenAreHeld() {
        assertTrue(combine(7, 5).ready);
        assertEquals(0, InfoPanel.current.texts.size());
    }

    @Test
    public void stopsAtNinetyNine() {
        assertFalse(combine(7, 99).ready);
        assertEquals("Đủ x99 rồi", InfoPanel.current.currentText());
    }

    @Test
    public void stopsWhenFewerThanSeven() {
        assertFalse(combine(6, 5).ready);
        assertEquals("Hết ngọc rồng rồi", InfoPanel.current.currentText());
    }
}
