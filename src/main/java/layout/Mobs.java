package layout;

import app.Char;
import app.GameGraphics;
import app.GameScreen;
import app.layout.Static;
import app.main.Constants;

import java.util.Vector;

/**
 * The mobs of the zone, as the server last sent them. Boss mobs by kind: 0 FlowLayoutPolicy,
 * 1 LayoutTracker, 2 LayoutStepper, 3 LayoutScanner, 4 LayoutBinder (kind mod 5); other mobs:
 * kind 5 the ground-following creature, any other kind a mob with health bar and shadow.
 */
public final class Mobs {

    public static final int KIND_CREATURE = 5;

    public static Vector list;

    static {
        Static.regClass(314);
        cinitclone();
    }

    public static LayoutElement create(int kind, int x, int y, boolean boss) {
        if (boss) {
            // Only kind mod 5 picks the class, so boss kind 7 is a LayoutStepper.
            switch (kind % 5) {
                case 0:
                    return new FlowLayoutPolicy(x, y);
                case 1:
                    return new LayoutTracker(x, y);
                case 2:
                    return new LayoutStepper(x, y);
                case 3:
                    // The scanner also keeps the full kind.
                    return new LayoutScanner(x, y, kind);
                default:
                    return new LayoutBinder(x, y);
            }
        }
        // Only non-boss mobs of kind 5 follow the ground.
        if (kind == KIND_CREATURE) {
            return new GroundMob(x, y);
        }
        return new MobHealthBar(x, y, 0, 0);
    }

    /**
     * Linear search; the first mob with the id wins, and null means it is not here.
     */
    public static LayoutElement find(int id) {
        for (int i = 0; i < list.size(); i++) {
            LayoutElement m = (LayoutElement) list.elementAt(i);
            if (m.mobId == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * Takes the zone's mobs: a mob already here keeps its place and takes its new hp, new ones
     * are made, and the ones no longer sent leave.
     */
    public static void set(int[] ids, int[] kinds, int[] xs, int[] ys, int[] hps, int[] maxHps,
            boolean[] bosses) {
        Vector next = new Vector();
        // All the arrays must hold at least ids.length entries, matched by index.
        for (int i = 0; i < ids.length; i++) {
            LayoutElement m = find(ids[i]);
            // A mob whose kind changed is made again, losing its old state. A mob kept here
            // ignores the new xs and ys.
            if (m == null || m.kind != kinds[i]) {
                m = create(kinds[i], xs[i], ys[i], bosses[i]);
                m.mobId = ids[i];
                m.kind = kinds[i];
            }
            // Both kept and new mobs take the hp sent.
            m.setHp(hps[i], maxHps[i]);
            next.addElement(m);
        }
        // Replacing the list drops every mob whose id was not sent.
        list = next;
        // RemoveMob (b.Flags, set with -DRemoveMob=true) clears the mobs the server sends
        if (b.Flags.removeMob) {
            b.Registry.pending = list;
            b.Flags.clearPending();
        }
    }

    /** The server says mob mobId attacks the character; unknown ones are ignored. */
    public static void attack(int mobId, Char target) {
        LayoutElement m = find(mobId);
        // A null target is ignored as well.
        if (m != null && target != null) {
            m.attack(target);
        }
    }

    public static void update() {
        // The shown area is set before any mob updates, so all of them see this frame's camera.
        ScanBounds.set(GameScreen.offsetX, Constants.screenWidth, GameScreen.offsetY, Constants.screenHeight);
        GameScreen.areaX = GameScreen.offsetX;
        GameScreen.areaY = GameScreen.offsetY;
        GameScreen.areaWidth = Constants.screenWidth;
        GameScreen.areaHeight = Constants.screenHeight;
        for (int i = 0; i < list.size(); i++) {
            ((LayoutElement) list.elementAt(i)).update();
        }
    }

    public static void paint(GameGraphics g) {
        for (int i = 0; i < list.size(); i++) {
            ((LayoutElement) list.elementAt(i)).paint(g);
        }
    }

    public static void cinitclone() {
        list = new Vector();
    }

    public static void clears() {
        list = null;
    }
}
