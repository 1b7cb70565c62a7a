package layout;

/**
 * Steps a three-mode layout sequence; each apply() call advances along the path for the current
 * mode and fires a one-time action at a fixed pos.
 */
public final class LayoutStepper
        extends LayoutBase {

    @Override
    public final void apply() {
        int fallbackAnchor = -1;
        if (mode == 0) {
            // Reaching the last path index sets step to 2, but this call still moves and eases as
            // normal.
            if (pos == firstPath.length - 1) {
                step = 2;
            }
            anchor = (cursor < tiles[0].bindPosition) ? 1 : -1;
            moveTo(firstPath);
            // Ease a quarter of the way toward the first tile each step.
            cursor += (tiles[0].bindPosition - cursor) / 4;
            // Integer division stops easing once the gap is under 4, e.g. a gap of 3 gives 3/4 =
            // 0.
            offset += (tiles[0].bindSize - offset) / 4;
            anchorPosition = cursor;
            // The tile binding runs only when pos is exactly 8, so it fires at most once per pass.
            if (pos == 8) {
                for (int i = 0; i < tiles.length; i++) {
                    tiles[i].bindTile(cells[i], 0, false, false);
                    layout.setStyle(102, tiles[i].bindPosition,
                            tiles[i].bindSize, 1);
                }
            }
        }
        if (mode == 1) {
            if (pos == secondPath.length - 1) {
                step = 2;
            }
            anchor = (cursor < tiles[0].bindPosition) ? 1 : -1;
            moveTo(secondPath);
            if (pos == 8) {
                for (int i = 0; i < tiles.length; i++) {
                    int base = cursor;
                    int strength = (anchor == 1) ? 45 : -45;
                    rotation.animate(strength + base,
                            offset - 25, true,
                            cells[i], 0, tiles[i], 24);
                }
            }
        }
        if (mode == 2) {
            if (pos == thirdPath.length - 1) {
                step = 2;
            }
            // Defaults to -1 unless cursor is below the first tile, matching the ternary used in
            // modes 0 and 1.
            int direction = fallbackAnchor;
            if (cursor < tiles[0].bindPosition) {
                direction = 1;
            }
            anchor = direction;
            moveTo(thirdPath);
            cursor += (tiles[0].bindPosition - cursor) / 4;
            anchorPosition = cursor;
            anchorOffset = offset;
            if (pos == 12) {
                for (int i = 0; i < tiles.length; i++) {
                    tiles[i].bindTile(cells[i], 0, false, false);
                    layout.setStyle(102, tiles[i].bindPosition,
                            tiles[i].bindSize, 1);
                }
                // Returns early after binding at pos 12.
                return;
            }
        }
    }
}
