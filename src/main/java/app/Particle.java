package app;

/**
 * One spark of a firework: it flies out from where the firework burst at its angle, slows,
 * falls and shrinks until it is gone.
 */
public final class Particle {

    /** Ticks a spark lives. */
    public static final int LIFE = 30;

    /** Position and speed, in 1/16 pixel. */
    private int fx;
    private int fy;
    private int vx;
    private int vy;
    public int size;
    public final int color;
    public int age;

    /**
     * @param angle direction in degrees (0 to the right, counter-clockwise)
     */
    public Particle(int x, int y, int size, int angle, int color) {
        // Positions are kept in sixteenths of a pixel so that slow speeds still move; x 10 is
        // stored as 160.
        this.fx = x << 4;
        this.fy = y << 4;
        this.size = size;
        this.color = color;
        // bigger sparks are slower: speed 64 - 4 * size sixteenths of a pixel per tick
        double rad = Math.toRadians(angle);
        // Size 4 gives 48 sixteenths, or 3 pixels per tick; size 16 gives 0, and that spark only
        // falls.
        int speed = 64 - 4 * size;
        this.vx = (int) (Math.cos(rad) * speed);
        this.vy = (int) (-Math.sin(rad) * speed);
    }

    public final int getX() {
        return fx >> 4;
    }

    public final int getY() {
        return fy >> 4;
    }

    public final boolean isDead() {
        return age >= LIFE;
    }

    /** Moves one tick: air drag slows the spark, gravity pulls it down; it shrinks near its end. */
    public final void update() {
        fx += vx;
        fy += vy;
        // Drag keeps 15/16 of the speed each tick, rounding toward zero: vy 48 becomes 45, plus 2
        // for gravity, giving 47.
        vx = vx * 15 / 16;
        vy = vy * 15 / 16 + 2;
        age++;
        // Shrinking starts after age 20, one step every third tick, and never goes below size 1.
        if (age > LIFE - 10 && size > 1 && age % 3 == 0) {
            size--;
        }
    }

    public final void paint(GameGraphics g) {
        g.setColor(color);
        // The square is centred on the position: size 4 covers x - 2 to x + 1.
        g.fillRect(getX() - size / 2, getY() - size / 2, size, size);
    }
}
