package unnamed;

/** Presses stars on the chosen items: one request of the shop tab's menu per item, 500 ms apart, under the wait form. */
public final class ScanTask implements Runnable {

    public final void run() {
        // The count is lowered even when a request fails, because the catch swallows the
        // exception.
        Tasks.pending++;
        // the timed wait form: it closes itself after 5 s
        MenuPanel.get().layout();
        try {
            java.util.Vector chosen = main.AppContext.selection.items;
            for (int i = 0; i < chosen.size(); i++) {
                // Each item sends the same request, shop tab and option 0, and the item itself is
                // not passed.
                Service.getInstance().selectMenu(ShopScreen.tab, 0);
                Thread.sleep(500L);
            }
            GameScreen.info.addInfo("Xong", 0);
        } catch (Exception e) {
        }
        Tasks.pending--;
    }
}
