package unnamed;

/**
 * One particle of an EffectFrames burst: its place, the ticks it waits before showing, its age in
 * ticks and the sprite it plays.
 */
public final class EffectFrame {
    public int x;
    public int y;
    /**
     * The particle waits this many ticks before it shows.
     */
    public int delay;
    public int tick;
    public Sprite sprite;
}
