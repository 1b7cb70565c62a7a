package unnamed;

/**
 * A small dot: a firework spark flying out from (x, y) at an angle in degrees (Splash), or a
 * sparkle with a start delay, age and frame (ViewTree.fill).
 */
public final class Spark {
    public int x;
    public int y;
    public int delay;
    public int age;
    public int frame;
    public int size;
    public int angle;
    public int color;
    private int originX;
    private int originY;

    public Spark() {
    }

    /**
     * The origin is kept so that each update places the spark from the start point rather than
     * adding steps.
     */
    public Spark(int x, int y, int size, int angle, int color) {
        this.x = x;
        this.y = y;
        originX = x;
        originY = y;
        this.size = size;
        this.angle = angle;
        this.color = color;
    }

    /** Moves size / 2 dots further out along its angle each tick; false once it has flown 20 ticks. */
    public final boolean update() {
        age++;
        double rad = Math.toRadians(angle);
        // The product is halved after multiplying. At age 4 and size 6 the distance is 12, and at
        // age 1 and size 3 it is 1.
        int distance = age * size / 2;
        x = originX + (int) (Math.cos(rad) * distance);
        y = originY + (int) (Math.sin(rad) * distance);
        // Returns true for ages 1 to 19 and false from age 20 on.
        return age < 20;
    }

    public final void draw(GameGraphics g) {
        // Sizes above 6 draw a 3×3 dot, and all others draw a 2×2 dot.
        int dot = size > 6 ? 3 : 2;
        g.setColor(color);
        g.fillRect(x, y, dot, dot);
    }
}
