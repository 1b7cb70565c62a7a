package b;

import app.main.Constants;

public final class ItemArranger {

    /**
     * アイテムリストを受け取り、レイアウト状態をリセットして各アイテムの表示を準備する。
     * KEYタイプのアイテムが1つだけの場合は、そのアイテムを処理して終了する。
     * @param items 配置するアイテムリスト
     */
    public final void arrange(ItemList items) {
        // While a layout is active, later calls are ignored; enabled is set true only when a
        // non-empty list is laid out.
        if (enabled) return;
        dirty = false;
        pending = false;
        sorted = false;
        count = 0;
        // A single KEY item skips layout: its value is cleared and the stage refreshed, leaving
        // visited, buffers and slots untouched.
        if (items.size() == 1) {
            state = 0;
            Item lone = (Item) items.elementAt(0);
            if (lone != null && lone.type.equals(Kind.KEY)) {
                lone.clearValue();
                enabled = false;
                Stage.refresh();
                return;
            }
        }
        InputState.reset();
        visited = new boolean[items.size()];
        for (int i = 0; i < visited.length; i++) {
            visited[i] = false;
        }
        armed = false;
        Focus.current = null;
        Buffers.primary.removeAllElements();
        Buffers.secondary.removeAllElements();
        Stage.resetSlots();
        if (items.size() != 0) {
            layoutBase = items;
            layoutWidth  = 60;   // アイテム幅
            layoutHeight = 60;   // アイテム高さ
            for (int i = 0; i < items.size(); i++) {
                Item it = (Item) items.elementAt(i);
                it.resetState = false;
                Assets.store.prepare(it.type);
                it.display = Assets.store.fit(it.type, layoutWidth - 10);
            }
            spans = new int[items.size()];
            // 横方向に中央寄せ
            offsets = (Constants.WIDTH - items.size() * layoutWidth) / 2;
            if (offsets <= 0) offsets = 1;
            gap = Constants.HEIGHT - layoutHeight - (TextMetrics.lineHeight + 1) - 1;
            if (Constants.DEBUG) gap -= 3;
            gap += 27;
            for (int i = 0; i < spans.length; i++) {
                spans[i] = Constants.HEIGHT;
            }
            enabled = true;
            state = 0;
            // 画面幅を超えた分だけスクロール可能
            int capacity = layoutBase.size() * layoutWidth - Constants.WIDTH;
            maxScroll = capacity;
            if (capacity < 0) maxScroll = 0;
            pos = 0;
            step = 0;
            pendingLimit = 50;
            // Example: 3 items give 179, but never more than WIDTH - 2.
            total = items.size() * layoutWidth - 1;
            if (total > Constants.WIDTH - 2) total = Constants.WIDTH - 2;
            if (Constants.DEBUG) state = -1;
        }
    }
}
