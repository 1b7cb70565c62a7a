package unnamed;

import java.util.Vector;

/**
 * The frame effects (Particle) playing on the game screen; the game screen updates and draws them
 * each frame, and each removes itself when done.
 */
public abstract class ParticleList {

    public static Vector particles;

    static {
        Static.regClass(503);
        cinitclone();
    }

    public static void cinitclone() {
        particles = new Vector();
    }

    public static void clears() {
        particles = null;
    }

    public abstract void update();

    public abstract void draw(GameGraphics g);

    public static void updateAll() {
        // Walked backwards so an effect that removes itself during update does not make the loop
        // skip the one after it.
        for (int i = particles.size() - 1; i >= 0; i--) {
            ((ParticleList) particles.elementAt(i)).update();
        }
    }

    /** One drawing pass (pass 1) over all of them, with the hit count started again. */
    public static void drawAll(GameGraphics g) {
        // Reset at the start of every drawing pass.
        Assets.hits = 0;
        g.renderPass = 1;
        for (int i = 0; i < particles.size(); i++) {
            ((ParticleList) particles.elementAt(i)).draw(g);
        }
    }
}
