package layout;

import app.Effects;
import app.GameGraphics;
import app.GameScreen;

import java.util.Vector;

/**
 * Shots a boss mob throws: each flies from where it was thrown to its target, a quarter of the
 * way each tick; on arrival it hits the target and plays its effect there.
 */
public final class LayoutRotation {

    /** Each shot: {x, y, damage, type, effect, critical (1/0)}, and its target. */
    public final Vector shots = new Vector();
    /**
     * Parallel to shots: the same index holds a shot's target.
     */
    public final Vector targets = new Vector();

    /** Throws a shot from (x, y) at the target, carrying damage, played out as effect. */
    public final void animate(int x, int y, boolean critical, int damage, int type, LayoutNode target,
            int effect) {
        shots.addElement(new int[] {x, y, damage, type, effect, critical ? 1 : 0});
        targets.addElement(target);
    }

    public final void update() {
        // Goes backwards so removing a shot does not skip the next one.
        for (int i = shots.size() - 1; i >= 0; i--) {
            int[] s = (int[]) shots.elementAt(i);
            LayoutNode t = (LayoutNode) targets.elementAt(i);
            int dx = t.bindPosition - s[0];
            int dy = t.bindSize - s[1];
            // A shot arrives when it is within 8 on both axes of where the target is now, so it
            // follows a moving target.
            if (MathUtils.abs(dx) < 8 && MathUtils.abs(dy) < 8) {
                // Always passes miss as false, so every shot that arrives deals its damage.
                t.bindTile(s[2], s[3], s[5] == 1, false);
                Effects.spawn(s[4], t.bindPosition, t.bindSize, 1);
                shots.removeElementAt(i);
                targets.removeElementAt(i);
            } else {
                // Adding the sign keeps short distances moving: dx 3 moves 0 + 1. dx 100 moves 26.
                s[0] += dx / 4 + MathUtils.sign(dx);
                s[1] += dy / 4 + MathUtils.sign(dy);
            }
        }
    }

    public final void paint(GameGraphics g) {
        g.setColor(0xffe040);
        for (int i = 0; i < shots.size(); i++) {
            int[] s = (int[]) shots.elementAt(i);
            // A 6-pixel dot centred on the shot, shifted by the camera.
            g.fillArc(s[0] - GameScreen.offsetX - 3, s[1] - GameScreen.offsetY - 3, 6, 6, 0, 360);
        }
    }
}
