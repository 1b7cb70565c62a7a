package unnamed;

import java.util.Vector;

/**
 * The effects playing on the game screen: banners and bursts (EffectFrames) and effect images
 * (Effect). The game screen updates and draws them each frame; finished ones leave the list.
 */
public final class EffectManager {

    public static Vector effects;

    static {
        Static.regClass(502);
        cinitclone();
    }

    public static void cinitclone() {
        effects = new Vector();
    }

    public static void clears() {
        // Afterwards effects is null, so spawn, add, update and draw need cinitclone first.
        effects = null;
    }

    public static void spawn(int type, int variant, int x, int y, int layer) {
        effects.addElement(new EffectFrames(type, variant, x, y, layer));
    }

    public static void add(Effect effect) {
        effects.addElement(effect);
    }

    public static void update() {
        // Walks backwards so that removing element i does not skip the element after it.
        for (int i = effects.size() - 1; i >= 0; i--) {
            Object o = effects.elementAt(i);
            boolean finished;
            // Anything that is not an Effect is cast to EffectFrames; any other type in the list
            // fails the cast.
            if (o instanceof Effect) {
                ((Effect) o).update();
                finished = ((Effect) o).finished;
            } else {
                ((EffectFrames) o).update();
                finished = ((EffectFrames) o).finished;
            }
            if (finished) {
                effects.removeElementAt(i);
            }
        }
    }

    public static void draw(GameGraphics g) {
        // Drawn in list order, so later additions appear on top.
        for (int i = 0; i < effects.size(); i++) {
            Object o = effects.elementAt(i);
            if (o instanceof Effect) {
                ((Effect) o).draw(g, GameScreen.cameraX, GameScreen.cameraY);
            } else {
                ((EffectFrames) o).draw(g);
            }
        }
    }
}
