package layout;

import app.Char;
import app.GameGraphics;
import app.ScreenLayout;

/**
 * A mob that is the ground-following creature: it drops to the ground below it, and walks to
 * the character it attacks, then lets go and lands again.
 */
public final class GroundMob extends LayoutElement {

    public final ScreenLayout creature;

    public GroundMob(int x, int y) {
        creature = ScreenLayout.newCreature(x, y);
    }

    public final void attack(Char target) {
        // Moves toward where the target stands now; later moves of the target are not followed.
        creature.moveTo(target.x, target.y);
    }

    public final void update() {
        creature.updateCreature();
    }

    public final void paint(GameGraphics g) {
        // Multiplying in long keeps hp * 100 from overflowing; maxHp 0 shows 0%. For example, hp
        // 30 of 120 gives 25.
        creature.healthPercent = maxHp > 0 ? (int) ((long) hp * 100 / maxHp) : 0;
        creature.paintCreature(g);
    }
}
