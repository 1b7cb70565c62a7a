package app;

/**
 * A character in the player's zone, as the server sends it.
 */
public class Char {

    public int id;
    public String name;
    public int x;
    public int y;
    public boolean boss;
    /** -1 faces left, 1 faces right. */
    public int direction = 1;

    public Char() {
    }

    public Char(int id, String name, int x, int y, boolean boss) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.boss = boss;
    }

    /** Draws the character at its map position less the camera offset, its name above it. */
    public void paint(GameGraphics g, int color) {
        int sx = x - GameScreen.offsetX;
        int sy = y - GameScreen.offsetY;
        g.setColor(color);
        // A 12 by 20 box centred on x, its bottom edge on y.
        g.fillRect(sx - 6, sy - 20, 12, 20);
        if (name != null) {
            // Centred 14 pixels above the box; a boss's name is red, others white.
            GameFont.regular.drawString(g, name, sx, sy - 34, 2, boss ? 0xff4040 : 0xffffff);
        }
    }
}
