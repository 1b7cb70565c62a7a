package app;

import app.layout.Static;

import java.util.Vector;

/**
 * The effects playing in the world: the game screen updates and draws them every frame and
 * drops the ones that are done.
 */
public final class Effects {

    public static Vector list;

    static {
        Static.regClass(305);
        cinitclone();
    }

    public static void add(Effect effect) {
        list.addElement(effect);
    }

    /** Plays effect sheet id at map position (x, y) loops times, two ticks a frame. */
    public static void spawn(int id, int x, int y, int loops) {
        // Layer -1 puts it above the characters.
        add(new Effect(id, x, y, loops, 2, -1));
    }

    public static void update() {
        // Walks backwards so removing an effect does not skip the one after it.
        for (int i = list.size() - 1; i >= 0; i--) {
            Effect e = (Effect) list.elementAt(i);
            e.update();
            if (e.done) {
                list.removeElementAt(i);
            }
        }
    }

    public static void paint(GameGraphics g) {
        for (int i = 0; i < list.size(); i++) {
            ((Effect) list.elementAt(i)).paint(g);
        }
    }

    public static void cinitclone() {
        // After clears() the list is null and add() and update() throw until this runs.
        list = new Vector();
    }

    public static void clears() {
        list = null;
    }
}
