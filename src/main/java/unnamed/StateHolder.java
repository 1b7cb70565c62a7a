/*
 * Runs a timed loop that keeps sending the first selected item while the player holds at least 7
 * of it. tick() must be called repeatedly, and it works only while ready is true. Each pass either
 * sends the selection and sets paused, or follows a paused pass with menu selection 21/0, then
 * waits out a 300 ms window. The loop stops when the stack drops below 7 or the item whose id is
 * one lower reaches 99.
 */
package unnamed;

import main.AppContext;

public final class StateHolder {
    private static StateHolder instance;
    private long lastTime;
    private boolean active;
    public boolean ready;
    private long timeoutMs;
    private boolean paused = false;

    static {
        Static.regClass(92);
        cinitclone();
    }
    
    public StateHolder() {
        this.ready = false;
        this.timeoutMs = 0L;
        this.lastTime = 0L;
    }
    
    /**
     * Returns the first non-null bag item whose template id equals key, or null if there is none.
     */
    private static Item getItem(final int key) {
        for (int index = 0; index < Player.current().bag.length; ++index) {
            final Item item = Player.current().bag[index];
            if (item != null && item.template.id == key) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Created lazily without locking, and rebuilt after clears() with ready false.
     */
    public static StateHolder getInstance() {
        StateHolder current = instance;
        if (current == null) {
            current = new StateHolder();
            instance = current;
        }
        return current;
    }
    
    private void arm(final long windowMs) {
        this.active = true;
        this.lastTime = System.currentTimeMillis();
        // the timeout is always 300 ms, whatever is passed in
        this.timeoutMs = 300L;
    }
    
    public final void tick() {
        // The check is strictly greater than, so no work runs until more than 300 ms have passed;
        // the same call can then go on.
        if (this.active && System.currentTimeMillis() - this.lastTime > this.timeoutMs) {
            this.active = false;
        }
        if (!this.active && this.ready) {
            // Assumes the selection has at least one element and that it is an Item.
            final Item current = getItem(((Item) AppContext.selection.items.elementAt(0)).template.id);
            Item previous = null;
            if (current != null) {
                final int id = current.template.id;
                // id 14 has no lower item to look up
                previous = ((id == 14) ? null : getItem(id - 1));
            }
            // For example, with 7 current and 98 previous, the selection is sent and the method
            // returns; with previous at 99, ready is cleared and nothing is sent.
            if (current != null && current.quantity >= 7 && !this.paused) {
                if (previous == null || previous.quantity < 99) {
                    Service.getInstance().sendItems(AppContext.selection.items);
                    this.paused = true;
                    this.arm(300L);
                    return;
                }
                if (previous != null && previous.quantity >= 99) {
                    this.ready = false;
                    GameScreen.info.addInfo("Đủ x99 rồi", 0);
                }
            }
            // Clearing paused here stops the menu step below.
            if (current == null || current.quantity < 7) {
                this.ready = false;
                this.paused = false;
                GameScreen.info.addInfo("Hết ngọc rồng rồi", 0);
            }
            // Second half of the cycle, run on the first tick after a send's window has expired.
            if (this.paused) {
                Service.getInstance().selectMenu((short) 21, (byte) 0);
                this.paused = false;
                this.arm(300L);
            }
        }
    }

    public static void cinitclone() {}

    /**
     * The next getInstance() call builds a fresh holder.
     */
    public static void clears() {
        instance = null;
    }
}
