package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;

/**
 * Steps a three-mode layout sequence; each apply() call advances along the path for the current
 * mode and fires a one-time action at a fixed pos.
 */
public final class LayoutStepper
        extends LayoutBase {

    /** Sprite frames of the three attacks, one per tick. */
    public int[] firstPath = {0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0};
    public int[] secondPath = {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 0};
    public int[] thirdPath = {0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 0};

    /** Position (cursor across, offset down), facing, and where its label sits. */
    public int cursor;
    public int offset;
    public int anchor;
    public int anchorPosition;
    public int anchorOffset;
    /** The attack: which of the three, the tick along its path, 3 while attacking (2 done). */
    public int mode;
    public int pos;
    public int step;
    /** The targets and the damage each takes, and the shots of the second attack. */
    public LayoutNode[] tiles;
    public int[] cells;
    public final LayoutRotation rotation = new LayoutRotation();
    /** The frame shown, and attacks made (they take turns). */
    private int frame;
    private int attacks;
    private int ticks;

    public LayoutStepper(int x, int y) {
        cursor = x;
        offset = y;
        anchorPosition = x;
        anchorOffset = y;
        anchor = 1;
        step = 2;
    }

    public final void attack(Char target) {
        advance(new LayoutTarget(target.x, target.y));
        markTarget(target);
    }

    /** Takes the attack order: the three attacks take turns. */
    public final void advance(LayoutTarget target) {
        tiles = new LayoutNode[] {new LayoutNode(target.x, target.y)};
        cells = new int[] {0};
        mode = attacks % 3;
        attacks++;
        pos = 0;
        step = 3;
    }

    public final void setValue(short value) {
        hp = value;
    }

    /** Shows the frame at pos and moves pos on, staying on the last one. */
    public final void readFrom(int[] values) {
        frame = values[pos];
        if (pos < values.length - 1) {
            pos++;
        }
    }

    private void moveTo(int[] path) {
        readFrom(path);
    }

    public final void clear() {
        step = 2;
    }

    public final void update() {
        ticks++;
        if (step == 3) {
            apply();
        } else {
            frame = (ticks >> 3) & 1;
        }
        rotation.update();
    }

    public final void paint(GameGraphics g) {
        paintBoss(g, cursor, offset, anchor, frame, 50, step == 3);
        rotation.paint(g);
    }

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
                    Effects.spawn(102, tiles[i].bindPosition,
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
                    Effects.spawn(102, tiles[i].bindPosition,
                            tiles[i].bindSize, 1);
                }
                // Returns early after binding at pos 12.
                return;
            }
        }
    }
}
