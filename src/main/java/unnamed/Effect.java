package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An effect image (/e/e_id.png, square frames stacked downwards) played loops times at a world
 * point, each frame for frameTicks ticks.
 */
public final class Effect {
    public int id;
    public int x;
    public int y;
    public int loops;
    public int frameTicks;
    public int layer;
    public int tick;
    public boolean finished;
    private Image image;
    private int frameCount;

    public Effect(int id, int x, int y, int loops, int frameTicks, int layer) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.loops = loops;
        this.frameTicks = frameTicks;
        this.layer = layer;
        image = EffectFrames.loadImage(id);
        // Frames are square, so the count is height / width; e.g. 32 by 160 gives 5. A missing
        // image, or one wider than high, counts as 1.
        frameCount = image == null ? 1 : Math.max(1, image.getHeight() / image.getWidth());
    }

    public final void update() {
        tick++;
        // Finishes once every frame has shown frameTicks ticks in every loop; e.g. 5 frames × 2
        // ticks × 3 loops is 30 ticks.
        if (tick >= frameCount * frameTicks * loops) {
            finished = true;
        }
    }

    /** Draws the current frame centred on the point, shifted by the camera. */
    public final void draw(GameGraphics g, int cameraX, int cameraY) {
        if (image != null && !finished) {
            int size = image.getWidth();
            // The modulo wraps the frame into range. Anchor 3 is HCENTER | VCENTER, which centres
            // the frame on the point.
            int frame = tick / frameTicks % frameCount;
            g.drawRegion(image, 0, frame * size, size, Math.min(size, image.getHeight()), 0, x - cameraX, y - cameraY, 3);
        }
    }
}
