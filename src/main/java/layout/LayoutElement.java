package layout;

import app.Char;
import app.GameGraphics;
import app.GameScreen;
import app.ScreenLayout;
import app.Tables;

/**
 * A mob of the zone, as the server sent it: updated and drawn by the game screen every frame;
 * boss mobs attack a character when the server says so. Bosses are drawn through a view (their
 * sprite, two-part health bar and labels).
 */
public abstract class LayoutElement {

    public int mobId;
    public int kind;
    public int hp;
    public int maxHp;

    /** The boss view, made on first draw; and the map point its marker shows. */
    protected ScreenLayout view;
    protected int markX;
    protected int markY;
    /** The name of the character it attacks, shown in a label box while it attacks. */
    protected String targetName;

    public abstract void update();

    public abstract void paint(GameGraphics g);

    /** Starts an attack on the character. */
    public abstract void attack(Char target);

    /**
     * Stored as given; the percent shown is worked out at draw time.
     */
    public void setHp(int hp, int maxHp) {
        this.hp = hp;
        this.maxHp = maxHp;
    }

    /** Marks the attacked character's spot for 20 frames and remembers its name. */
    protected final void markTarget(Char target) {
        markX = target.x;
        markY = target.y;
        targetName = target.name;
        // The marker shows the spot taken here, even if the character moves on.
        view().showMarker = true;
        // paintBoss counts this down once per draw, so it lasts 20 draws of this boss.
        view().markerTimer = 20;
    }

    /** Sends the two labels flying apart from the boss (mode 2 shows the other label). */
    protected final void showLabels(int mode) {
        view().animationMode = mode;
        view().isAnimating = true;
    }

    /**
     * Made lazily, so a boss that is never drawn or marked never makes a view.
     */
    protected final ScreenLayout view() {
        if (view == null) {
            view = ScreenLayout.newView();
        }
        return view;
    }

    /**
     * Draws the boss at map point (x, y) facing dir (1 right) with the given sprite frame and
     * its hp on the two-part bar; while it attacks, the target's name in a box above it.
     */
    protected final void paintBoss(GameGraphics g, int x, int y, int dir, int frame, int height,
            boolean attacking) {
        ScreenLayout v = view();
        // A sprite with no frames always shows frame 0.
        int frames = v.sprite.frameCount();
        // the view draws in map coordinates: the play area is the part of the map shown
        g.translate(-GameScreen.offsetX, -GameScreen.offsetY);
        v.posX = x;
        v.posY = y;
        v.direction = dir;
        v.frameIndex = frames > 0 ? frame % frames : 0;
        v.spriteHeight = height;
        // long keeps hp * 100 from overflowing; maxHp 0 gives 0%.
        v.healthPercent = maxHp > 0 ? (int) ((long) hp * 100 / maxHp) : 0;
        v.markerX = markX;
        v.markerY = markY;
        // Stops at 0 and never goes negative.
        if (v.markerTimer > 0) {
            v.markerTimer--;
        }
        v.layoutChildren(g);
        if (attacking && targetName != null) {
            // Tables.label is shared, so each attacking boss sets it just before laying out its
            // own box.
            Tables.label = targetName;
            v.computeLayout();
            // The box sits above the sprite's top, height above its base point.
            v.drawBox(g, v.posX, v.posY - height);
        }
        // Must undo the translate above exactly, or everything drawn later is shifted by the
        // camera.
        g.translate(GameScreen.offsetX, GameScreen.offsetY);
    }
}
