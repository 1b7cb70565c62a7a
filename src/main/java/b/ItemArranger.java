package b;

import app.Command;
import app.GameFont;
import app.GameScreen;
import app.ItemList;
import app.PopupMenu;
import app.main.Constants;

public final class ItemArranger extends PopupMenu {

    /**
     * アイテムリストを受け取り、レイアウト状態をリセットして各アイテムの表示を準備する。
     * KEYタイプのアイテムが1つだけの場合は、そのアイテムを処理して終了する。
     * @param items 配置するアイテムリスト
     */
    public final void arrange(ItemList items) {
        // While a layout is active, later calls are ignored; active is set true only when a
        // non-empty list is laid out.
        if (active) return;
        closeRequested = false;
        expanding = false;
        activatePending = false;
        action = 0;
        // A single KEY item skips layout: its value is cleared and no menu is shown, leaving the
        // disabled flags and the game screen's pointed info item untouched.
        if (items.size() == 1) {
            selected = 0;
            Command lone = (Command) items.elementAt(0);
            if (lone != null && lone.caption.equals(Command.KEY)) {
                lone.clearValue();
                active = false;
                return;
            }
        }
        Constants.clearKeys();
        disabled = new boolean[items.size()];
        for (int i = 0; i < disabled.length; i++) {
            disabled[i] = false;
        }
        exitPending = false;
        GameScreen.getInstance().task = null;
        if (items.size() != 0) {
            PopupMenu.items = items;
            itemWidth  = 60;   // アイテム幅
            itemHeight = 60;   // アイテム高さ
            for (int i = 0; i < items.size(); i++) {
                Command it = (Command) items.elementAt(i);
                it.resetState = false;
                it.display = GameFont.regular.splitToLines(it.caption, itemWidth - 10);
            }
            barHeights = new int[items.size()];
            // 横方向に中央寄せ
            offsets = (Constants.screenWidth - items.size() * itemWidth) / 2;
            if (offsets <= 0) offsets = 1;
            minBarHeight = Constants.screenHeight - itemHeight - (GameFont.regular.getHeight() + 1) - 1;
            if (Constants.isTouch) minBarHeight -= 3;
            minBarHeight += 27;
            for (int i = 0; i < barHeights.length; i++) {
                barHeights[i] = Constants.screenHeight;
            }
            active = true;
            selected = 0;
            // 画面幅を超えた分だけスクロール可能
            int capacity = PopupMenu.items.size() * itemWidth - Constants.screenWidth;
            maxScroll = capacity;
            if (capacity < 0) maxScroll = 0;
            scrollPosition = 0;
            targetScroll = 0;
            highlightFade = 50;
            // Example: 3 items give 179, but never more than WIDTH - 2.
            total = items.size() * itemWidth - 1;
            if (total > Constants.screenWidth - 2) total = Constants.screenWidth - 2;
            if (Constants.isTouch) selected = -1;
        }
    }
}
