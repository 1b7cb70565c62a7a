/*
 * Runs one timed screen effect whose behaviour is chosen by type. Types 0 to 2 slide a single
 * banner sprite down from the top of the screen to about a third of its height, then ask
 * EffectManager once for a follow-up effect. Type 3 scatters a few looping particle sprites around
 * a point. The constructor sets up the state for each type, update advances the shared tick once
 * per frame and raises finished after the duration, and draw picks sprite frames from that tick.
 * Particle placement reads the static effectSizes table, which cinitclone builds and clears
 * releases.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class EffectFrames {
    // Per-sprite size table; index 5 gives the spread used for particles
    public static short[][] effectSizes;
    private int slideOffset;
    private int variant;
    private TaggedVector particles = new TaggedVector("EffectEnd VecEffEnd");
    public int layer;
    public boolean finished;
    private int duration;
    private int x;
    private int type = 0;
    private int tick;
    private int slideTarget;
    private int slideSpeed;
    private Sprite sprite;
    private boolean started;
    private int y;

    static {
        Static.regClass(85);
        cinitclone();
    }

    /**
     * Builds the size table. Entry 3 is {0, 0, 1} and entry 8 is {0, 0}, because new short arrays
     * start at zero. Entry 5, {90, 68, 2}, is the only row this class reads.
     */
    public static void cinitclone() {
        short[] zeroEntry = new short[3];
        zeroEntry[2] = 1;
        short[] particleEntry = {90, 68, 2};
        short[] emptyEntry = new short[2];
        effectSizes = new short[][]{{68,
                264, 4}, {30, 120, 4}, {66, 280, 4}, zeroEntry, {111, 68, 2}, particleEntry, {125, 68, 2}, {47, 282, 6}, emptyEntry};
    }

    public EffectFrames(int type,
        int variant, int x, int y, int layer) {
        this.variant = 0;
        tick = 0;
        this.type = type;
        this.variant = variant;
        this.x = x;
        this.y = y;
        this.layer = layer;
        ResourceLoader.flush();
        started = false;
        finished = false;
        try {
            RandomUtil.nextInt(3);
        } catch (Exception e) {}
        // The outer switch shares the slide setup for types 0 to 2. The inner switch only picks
        // sprite id 4, 5 or 6. Type 3 builds its particles at once, and any other type leaves the
        // effect empty.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                switch (this.type) {
                    case 0:
                        sprite = new Sprite(4);
                        break;
                    case 1:
                        sprite = new Sprite(5);
                        break;
                    case 2:
                        sprite = new Sprite(6);
                        break;
                    default:
                        break;
                }
                // With a screen height of 320, slideTarget is 320 / 3 + 10 = 116. The banner then
                // lives for 100 ticks.
                duration = 100;
                slideTarget = AppContext.screenHeight
                        / 3 + 10;
                slideSpeed = 10;
                slideOffset = 0;
                started = false;
                break;
            case 3:
                spawnParticles();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the path "/e/e_<index>.png". A negative index, or any exception thrown while loading,
     * gives null, so callers must handle a missing image.
     */
    public static Image loadImage(int index) {
        Image image = null;
        if (index >= 0) {
            String s = new StringBuffer("/e/e_").append(index).append(".png").toString();
            try {
                image = ResourceLoader.loadImage(s);
            } catch (Exception e) {}
        }
        return image;
    }

    private void spawnParticles() {
        int count = RandomUtil.nextRange(3,
                5);
        duration = 90;
        for (int i = 0; i < count; i++) {
            EffectFrame frame = new EffectFrame();
            // This signed jitter is the final position only for variants other than 0. Variant 0
            // overwrites it below.
            frame.x = x
                    + RandomUtil.nextSigned(4);
            frame.y = y
                    + RandomUtil.nextSigned(5);
            // Only variant 0 gives particles a sprite; for other variants the sprite stays null,
            // and update and draw skip the particle's animation.
            if (variant
                    == 0) {
                frame.delay = RandomUtil.nextInt(5);
                // Alternate particles to the left and right of the origin
                int direction;
                if (i % 2 == 0) {
                    direction = -1;
                } else {
                    direction = 1;
                }
                int baseX = x;
                // Example: with x = 100, an even i (direction -1) and nextInt(90 / 2 = 45)
                // returning 20, the particle sits at x 80. Its y is lifted above the origin by
                // nextInt(68 / 2 = 34).
                frame.x = direction
                        * RandomUtil.nextInt(effectSizes[5][0]
                        / 2) + baseX;
                frame.y = y
                        - RandomUtil.nextInt(effectSizes[5][1]
                        / 2);
                frame.sprite = new Sprite(7);
            }
            particles.addElement(frame);
        }
    }

    public final void update() {
        tick++;
        switch (type) {
            case 0:
            case 1:
            case 2:
                // y takes slideOffset before this tick's step, so the drawn position lags the
                // slide by one tick.
                x = AppContext.centerX;
                y = slideOffset;
                if (tick
                        > duration) {
                    finished = true;
                }
                // Speed starts at 10 and grows by one each tick up to 15. With a target of 116 the
                // offsets run 11, 23, 36, 50, 65, 80, 95, 110. The next step, 125, would pass the
                // target, so the offset snaps to 116.
                slideSpeed++;
                if (slideSpeed
                        > 15) {
                    slideSpeed = 15;
                }
                if (slideOffset
                        + slideSpeed
                        < slideTarget) {
                    slideOffset += slideSpeed;
                    break;
                }
                slideOffset = slideTarget;
                // started makes the follow-up spawn happen only once, on the first tick the banner
                // reaches its target. A variant of -1 means no follow-up effect.
                if (!started) {
                    started = true;
                    if (variant
                            != -1) {
                        EffectManager.spawn(variant,
                                0,
                                x,
                                y,
                                layer);
                    }
                }
                break;
            case 3:
                {
                    int i = 0;
                    // Every particle is advanced before the duration check. The return ends
                    // update, so case 3 never falls through to default.
                    while (true) {
                        if (i >= particles.size()) {
                            if (tick
                                    >= duration) {
                                finished = true;
                            }
                            return;
                        }
                        EffectFrame frame = (EffectFrame) particles.elementAt(i);
                        frame.tick++;
                        // Restart the particle once its animation has played through
                        if (frame.sprite != null
                                && frame.tick
                                - frame.delay
                                > frame.sprite.rows
                                * 3 - 1) {
                            frame.tick = 0;
                            // For variant 0 a restarted particle gets a new delay and a new spot
                            // around the effect's current x and y, keeping the same left or right
                            // side by index.
                            if (variant
                                    == 0) {
                                frame.delay = RandomUtil.nextInt(5);
                                int direction;
                                if (i % 2 == 0) {
                                    direction = -1;
                                } else {
                                    direction = 1;
                                }
                                int baseX = x;
                                frame.x = direction
                                        * RandomUtil.nextInt(effectSizes[5][0]
                                        / 2) + baseX;
                                frame.y = y
                                        - RandomUtil.nextInt(effectSizes[5][1]
                                        / 2);
                            }
                        }
                        i++;
                    }
                }
            default:
                break;
        }
    }

    public final void draw(GameGraphics g) {
        try {
            // Nothing is drawn once finished is set. Any exception thrown while drawing is
            // swallowed, so a bad frame is simply skipped.
            if (!finished
                    && tick
                    >= 0) {
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        if (sprite
                                != null) {
                            // The banner changes frame every 5 ticks. At tick 23 with 4 rows that
                            // is 23 / 5 % 4 = 0.
                            sprite.drawFrame(tick
                                    / 5
                                    % sprite.rows,
                                    x,
                                    y,
                                    0, 33, g);
                        }
                        break;
                    case 3:
                        for (int i = 0; i
                                < particles.size(); i++) {
                            EffectFrame frame = (EffectFrame) particles.elementAt(i);
                            // A particle stays hidden until its delay has passed, and particles
                            // without a sprite are never drawn.
                            if (frame.tick
                                    - frame.delay
                                    >= 0
                                    && frame.sprite
                                    != null) {
                                // Particles advance one frame every 3 ticks, matching the
                                // 3-ticks-per-row restart limit in update.
                                frame.sprite.drawFrame((frame.tick
                                        - frame.delay)
                                        / 3
                                        % frame.sprite.rows,
                                        frame.x,
                                        frame.y,
                                        0, 3, g);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {}
    }

    /**
     * After this call, cinitclone must run again before a type 3 effect with variant 0 is built or
     * updated, since both read effectSizes[5].
     */
    public static void clears() {
        effectSizes = null;
    }
}
