package unnamed;

/**
 * Plays an effect image at a point (Task.computeStep).
 */
public final class Dispatcher {
    public static void dispatch(int effectId, int x, int y, int loops) {
        // Frame ticks 1 means each frame shows one tick; e.g. 2 loops of a 5-frame image last 10
        // ticks.
        EffectManager.add(new Effect(effectId, x, y, loops, 1, -1));
    }
}
