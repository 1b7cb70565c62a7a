package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.AppContext;

/** Combining sets of seven sends while seven are held, stops when they run out and at x99. */
public class StateHolderTest {

    private static StateHolder start(int templateId) {
        ShopScreen shop = ShopScreen.getInstance();
        shop.items.removeAllElements();
        shop.items.addElement(new Item(templateId));
        AppContext.selection = shop;
        // Reset before getInstance so no state carries over from another test.
        StateHolder.clears();
        StateHolder holder = StateHolder.getInstance();
        // The tick loops end once ready drops.
        holder.ready = true;
        return holder;
    }

    private static int held(int templateId) {
        Item[] bag = Player.current().bag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i].template.id == templateId) {
                return bag[i].quantity;
            }
        }
        return 0;
    }

    @Test(timeout = 20000)
    public void combinesOnTheServerUntilFewerThanSevenAreLeft() throws Exception {
        Online.login();
        // the stand-in starts every bag with 23 of id 14 and 20 of id 15
        assertEquals(20, held(15));
        StateHolder holder = start(15);
        while (holder.ready) {
            holder.tick();
            Thread.sleep(20);
        }
        // 20 of id 15 make two sets of seven: 20 - 14 = 6 left, and 23 + 2 = 25 of id 14.
        assertEquals(6, held(15));
        assertEquals(25, held(14));
        assertTrue(Online.seen("Hết ngọc rồng rồi"));
    }

    @Test
    public void stopsAtNinetyNine() {
        Player player = new Player(1000, "Tôi", 0, 0);
        Item current = new Item(15);
        current.quantity = 7;
        Item below = new Item(14);
        // 99 of id 14 already held, so the first tick stops before sending.
        below.quantity = 99;
        player.bag = new Item[] {below, current};
        Player.setCurrent(player);
        StateHolder holder = start(15);
        holder.tick();
        assertFalse(holder.ready);
        assertTrue(GameScreen.info.texts.contains("Đủ x99 rồi"));
    }
}
