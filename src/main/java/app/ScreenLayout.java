package app;

import app.main.Constants;
import app.layout.Level;
import app.layout.Static;
import b.ResourcePaths;
import b.XorImageLoader;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import layout.MathUtils;

public final class ScreenLayout
        extends GameObject implements LayoutListener {

    /**
     * Draws the marker, the sprite, a two-segment health bar, and moves the labels; does nothing
     * while sprite is null.
     */
    @Override
    public final void layoutChildren(GameGraphics host) {
        if (sprite != null) {
            if (showMarker && markerTimer != 0) {
                host.drawImage(markerImage, markerX, markerY, 3);
                // Widens the clip by SPACING above and below the play area, so the sprite drawn
                // after the SPACING shift is not cut off.
                host.setClip(
                        GameScreen.areaX,
                        GameScreen.areaY - Constants.SPACING,
                        GameScreen.areaWidth,
                        GameScreen.areaHeight + Constants.SPACING * 2);
            }
            host.translate(0, Constants.SPACING);
            FramePainter activeSprite = sprite;
            int frame = frameIndex;
            int x = posX;
            int y = posY;
            int flip;
            if (direction == 1) {
                flip = 0;
            } else {
                flip = 1;
            }
            activeSprite.paintFrame(host, frame, x, y, flip, 2);
            // Undoes the shift so the bar and labels use unshifted coordinates.
            host.translate(0, -Constants.SPACING);

            // The bar is two image widths wide, centred on the sprite; the
            // fill runs through the left segment first, then the right one.
            int barWidth = GameGraphics.getImageWidth(barImage);
            int barHeight = GameGraphics.getImageHeight(barImage);
            int barX = posX - barWidth;
            int barY = posY - spriteHeight - 5;
            // Fill across both segments, e.g. barWidth 20 at 75% gives 30: left 20, right 10.
            int firstFill = (barWidth << 1) * healthPercent / 100;
            int secondFill;
            if (firstFill > barWidth) {
                secondFill = firstFill - barWidth;
                // Unreachable with firstFill above barWidth; it would pin the left segment full
                // and the right one empty.
                if (secondFill <= 0) {
                    secondFill = 0;
                    firstFill = barWidth;
                } else {
                    firstFill = barWidth;
                }
            } else {
                secondFill = 0;
            }
            host.drawImage(GameScreen.barFrame, barX, barY, 20);
            host.drawImage(GameScreen.barFrame, barX + barWidth, barY, 20);
            host.drawRegion(barImage, 0, 0, firstFill, barHeight, 0, barX, barY, 20);
            host.drawRegion(barImage, 0, 0, secondFill, barHeight, 0, barX + barWidth, barY, 20);

            // Labels move apart from the sprite, one to each side
            if (isAnimating) {
                // Each frame pushes the labels 50 further out, in opposite directions, from the
                // sprite.
                animationCounter++;

                int leftLabelType;
                if (animationMode == 2) {
                    leftLabelType = 19;
                } else {
                    leftLabelType = 22;
                }
                Effects.add(
                        new Effect(
                                leftLabelType,
                                posX + animationCounter * 50,
                                posY + 25,
                                2,
                                1,
                                -1));

                int rightLabelType;
                if (animationMode == 2) {
                    rightLabelType = 19;
                } else {
                    rightLabelType = 22;
                }
                Effects.add(
                        new Effect(
                                rightLabelType,
                                posX - animationCounter * 50,
                                posY + 25,
                                2,
                                1,
                                -1));

                // After 50 frames (2500 pixels out) the counter resets and the animation stops; it
                // restarts only when isAnimating is set again.
                if (animationCounter == 50) {
                    animationCounter = 0;
                    isAnimating = false;
                }
            }
        }
    }



    @Override
    public final void update() {
        if (isActive()) {
            byte tileSize = Level.cellSize;
            probeX = x;
            probeSteps = 0;
            search: {
                // The ground search only runs while probeY is positive and the probe is not
                // already inside a solid tile.
                if (probeY > 0
                        && !Level.isBlocked(probeX, probeY, Level.SOLID)) {
                    if (Level.getTile(probeX / tileSize, probeY / tileSize) == 0) {
                        searching = true;
                    } else if (Level.getTile(probeX / tileSize, probeY / tileSize) != 0
                            && !Level.isBlocked(probeX, probeY, Level.SOLID)) {
                        // A non-empty tile that is not solid resets the probe to the object's own
                        // position and cancels the search.
                        probeX = x;
                        probeY = y;
                        searching = false;
                    }
                    // Move the probe down one 24-pixel row at a time, at most 10 rows, until it reaches solid ground
                    do {
                        if (!searching
                                || probeSteps >= 10) {
                            // Stop after 10 steps so the probe moves at most 240 pixels below its
                            // start, even if no solid tile is found.
                            break search;
                        }
                        probeSteps++;
                        probeY += 24;
                    } while (!Level.isBlocked(probeX, probeY, Level.SOLID));
                    // Round the probe up to a whole 24-pixel row boundary; e.g. probeY 130 becomes
                    // 120, since 130 % 24 is 10.
                    if (probeY % 24 != 0) {
                        probeY -= probeY % 24;
                    }
                }
            }
            switch (state) {
                case 0:
                case 1:
                    setAnimation(walkAnimation);
                    // Spawn a trail effect every fifth frame, scattered up to 25 pixels sideways
                    // and 10 to 30 pixels above y.
                    if (Constants.tick % 5 == 0) {
                        Effects.spawn(167,
                                MathUtils.randomBetween(x - 25, x + 25),
                                MathUtils.randomBetween(y - 50 + 20, y - 50 + 40), 1);
                    }
                    if (x == targetX && y == targetY) {
                        break;
                    }
                    // Ease a quarter of the remaining distance towards the target
                    x += (targetX - x) / 4;
                    y += (targetY - y) / 4;
                    break;
                case 2:
                    setAnimation(walkAnimation);
                    if (x == targetX && y == targetY) {
                        break;
                    }
                    x += (targetX - x) / 4;
                    y += (targetY - y) / 4;
                    break;
                case 3:
                    idle();
                    break;
                case 4:
                    animTimer = 0;
                    break;
                case 5:
                    animTimer = 0;
                    break;
                case 6:
                    animTimer = 0;
                    // Fall with increasing speed until the ground is reached
                    fallSpeed++;
                    y += fallSpeed;
                    if (y >= groundY) {
                        y = groundY;
                        fallSpeed = 0;
                        // On landing, snap exactly to groundY and switch to state 5.
                        state = 5;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRemove() {}

    @Override
    public final int getX() {
        return x;
    }

    /* compute the full screen layout */
    public final void computeLayout()
    {
        bufferSize = 100;
        if(Constants.limit == 128)
        {
            bufferSize = 128;
        }

        int len;

        if(Tables.entries != null)
        {
            names = new String[]{ Tables.label };

            if(Columns.count == 1)
            {
                len = names.length;
            }
            else
            {
                // When there are several columns, len counts the measured pieces of the label, not
                // names.
                String[] multColumn = GameFont.bold.splitToLines(Tables.label, 120);
                len = multColumn.length;
            }
        }
        else
        {
            names = GameFont.regular.splitToLines(Tables.label, bufferSize - 10);
            len = names.length;
        }
        rowHeight = 7;
        // With bufferSize 100 this gives -51; with 128 it gives -65.
        offset = 0 - bufferSize / 2 - 1;
        // For len 3, 7-15-36-15 = -59.
        startX = rowHeight - 15 - len * 12 - 15;
        spacing = (Tables.entries != null ? 30 : 0) + (bufferSize + 2);
        // Twelve per name plus one extra row; for len 2 with entries present, 3*12+1+5 = 42.
        totalHeight = (len + 1) * 12 + 1 +
                      (Tables.entries != null ? 5 : 0);
    }

    private static int frameCounter;
    private static String title;
    public static boolean ready;
    public static boolean dialogVisible;
    private static String lastRequest;
    private int[] palette;
    private Random random;
    Vector items;

    // The boss mob view: its sprite, where it stands on screen, the marker on its target, the
    // two-part health bar and the labels.
    public FramePainter sprite;
    public int frameIndex;
    public int posX;
    public int posY;
    /** 1 faces right, anything else left (mirrored). */
    public int direction;
    public boolean showMarker;
    public int markerTimer;
    public Image markerImage;
    public int markerX;
    public int markerY;
    public Image barImage;
    public int spriteHeight;
    public int healthPercent;
    public boolean isAnimating;
    public int animationCounter;
    public int animationMode;

    // The ground-following creature: 0-2 move to the target, 3 lets go, 6 falls to the ground
    // the probe found, 5 stands on it.
    public int state;
    public int targetX;
    public int targetY;
    public int groundY;
    public int fallSpeed;
    public int animTimer;
    public int probeX;
    public int probeY;
    public int probeSteps;
    public boolean searching;
    public int[] walkAnimation;
    private int[] animation;

    // The label box worked out by computeLayout, relative to the point it is drawn over.
    public int bufferSize;
    public String[] names;
    public int offset;
    public int rowHeight;
    public int spacing;
    public int startX;
    public int totalHeight;

    /** Sprites loaded so far, by path. */
    private static Hashtable cache;

    /** Whether the creature still moves: it rests once it stands on the ground (state 5). */
    public final boolean isActive() {
        return state != 5;
    }

    /** Lets go: the creature falls to the ground the probe found below it. */
    public final void idle() {
        groundY = probeY;
        fallSpeed = 0;
        state = 6;
    }

    /** Plays the given frames, two ticks each; a new animation starts from its first frame. */
    public final void setAnimation(int[] frames) {
        if (animation != frames) {
            animation = frames;
            animTimer = 0;
        }
        frameIndex = frames[(animTimer >> 1) % frames.length];
        animTimer++;
    }

    /**
     * The sprite of the frames and parts in "/x{prefix}{path}/data" cut from "{path}/img.png",
     * loaded once.
     */
    public static FramePainter loadSprite(String path) {
        FramePainter painter = (FramePainter) cache.get(path);
        if (painter == null) {
            layout.LayoutReader reader = new layout.LayoutReader();
            reader.load("/x" + ResourcePaths.prefix + path + "/data");
            painter = new FramePainter(reader, XorImageLoader.loadImage(path + "/img.png"));
            cache.put(path, painter);
        }
        return painter;
    }

    /** A view that draws a boss mob (or a creature) with the boss sprite and the mob health bar. */
    public static ScreenLayout newView() {
        ScreenLayout view = new ScreenLayout();
        Constants.limit = Constants.screenWidth >= 240 ? 128 : 100;
        view.sprite = loadSprite("/mob/boss");
        view.barImage = XorImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
        view.markerImage = XorImageLoader.loadImage("/mainImage/shadowBig.png");
        if (GameScreen.barFrame == null) {
            GameScreen.barFrame = XorImageLoader.loadImage("/mainImage/myTexture2dmobHPFrame.png");
        }
        view.direction = 1;
        view.spriteHeight = 50;
        view.healthPercent = 100;
        view.walkAnimation = new int[] {0, 1};
        return view;
    }

    /** A creature at map position (x, y): it finds the ground below it and drops onto it. */
    public static ScreenLayout newCreature(int x, int y) {
        ScreenLayout creature = newView();
        creature.x = x;
        creature.y = y;
        creature.targetX = x;
        creature.targetY = y;
        creature.probeY = y;
        creature.state = 3;
        return creature;
    }

    /** Sends the creature to (x, y); it lets go and drops to the ground once it is there. */
    public final void moveTo(int tx, int ty) {
        targetX = tx;
        targetY = ty;
        probeY = ty;
        state = 1;
    }

    /** One frame of the creature: moves it, and lets go once it is within 4 of its target. */
    public final void updateCreature() {
        update();
        if (state <= 2 && MathUtils.abs(targetX - x) < 4 && MathUtils.abs(targetY - y) < 4) {
            state = 3;
        }
    }

    /** Draws the creature at its map position through the view (in map coordinates). */
    public final void paintCreature(GameGraphics g) {
        g.translate(-GameScreen.offsetX, -GameScreen.offsetY);
        posX = x;
        posY = y;
        direction = targetX >= x ? 1 : -1;
        layoutChildren(g);
        g.translate(GameScreen.offsetX, GameScreen.offsetY);
    }

    /** Draws the label box computed by computeLayout over the point (x, y). */
    public final void drawBox(GameGraphics g, int x, int y) {
        PanelFrame.draw(x + offset, y + startX, spacing, totalHeight, g);
        for (int i = 0; i < names.length; i++) {
            GameFont.regular.drawString(g, names[i], x, y + startX + rowHeight + i * 12, 2);
        }
    }

    /** Moves the firework's sparks one tick and drops the spent ones; false once none is left. */
    public final boolean updateParticles() {
        for (int i = items.size() - 1; i >= 0; i--) {
            Particle p = (Particle) items.elementAt(i);
            p.update();
            if (p.isDead()) {
                items.removeElementAt(i);
            }
        }
        return !items.isEmpty();
    }

    /** Draws the firework's sparks at their map positions. */
    public final void paintParticles(GameGraphics g) {
        g.translate(-GameScreen.offsetX, -GameScreen.offsetY);
        for (int i = 0; i < items.size(); i++) {
            ((Particle) items.elementAt(i)).paint(g);
        }
        g.translate(GameScreen.offsetX, GameScreen.offsetY);
    }

    static {
        Static.regClass(89);
        cinitclone();
    }

    public ScreenLayout() {
    }

    public ScreenLayout(int x, int y) {
        this.random = new Random();
        this.items = new Vector();

        this.palette = new int[] {16711680, 16776960, 65280, 16777215, 255, 65535, 15790320, 12632256};

        // Seventy-two particles at i * 5 cover 0 to 355, five apart; sizes are 3 to 10.
        for(int i = 0; i < 72; ++i) {
            this.items.addElement(new Particle(x, y, Math.abs(this.random.nextInt() % 8) + 3, i * 5, this.palette[Math.abs(this.random.nextInt() % this.palette.length)]));

        }

    }

    /**
     * Loads through this class, so the path resolves against the program's class loader.
     */
    public static InputStream loadResource(String path) {
        return ScreenLayout.class.getResourceAsStream(path);
    }

    public static void openPanel() {
        showPanel(Constants.PANEL_TITLE, null, 1000);
        dialogVisible = true;
    }

    public static void paint(GameGraphics g) {
        // The dialog variant only appears once the countdown has dropped to 4990
        if(ready && (!dialogVisible || frameCounter <= 4990)) {
            PanelFrame.draw(Constants.centerX - 75, 10, 150, 55, g);
            if(dialogVisible) {
                Constants.drawIcon(Constants.centerX - GameFont.bold.stringWidth(title) / 2 - 10, 38, g);
                GameFont.bold.drawString(g, title, Constants.centerX + 5, 31, 2);
            } else if(lastRequest != null) {
                GameFont.bold.drawString(g, title, Constants.centerX, 23, 2);
                GameFont.regular.drawString(g, lastRequest, Constants.centerX, 40, 2);
            } else {
                GameFont.bold.drawString(g, title, Constants.centerX, 31, 2);
            }
        }
    }

    public static void showPanel(String text, String request, int duration) {
        // A null text is ignored and leaves the current panel, its request and its countdown
        // unchanged.
        if(text != null) {
            ready = true;
            title = text;
            lastRequest = request;
            frameCounter = duration;
        }

    }

    public static void tick() {
        // Zero means no countdown; a positive count reaches zero after that many calls and then
        // clears everything, so showPanel with duration 0 stays up until reset.
        if(frameCounter > 0 && --frameCounter == 0) {
            reset();
        }

    }

    public static void reset() {
        title = "";
        lastRequest = null;
        dialogVisible = false;
        frameCounter = 0;
        ready = false;
    }

    public static void cinitclone() {
        cache = new Hashtable();
    }
  
    /**
     * Unlike reset, this leaves title null rather than empty.
     */
    public static void clears() {
        frameCounter = 0;
        title = null;
        ready = false;
        dialogVisible = false;
        lastRequest = null;
        cache = null;
    }
}
