package game;

import app.GameGraphics;

/**
 * A draw pass over the frame effects: the surface drawn on, the camera, and the pass's phase
 * (1 counts towards the per-pass limit).
 */
public final class SlotEvent {

    public final GameGraphics graphics;
    public final int cameraX;
    public final int cameraY;
    /**
     * Only phase 1 counts toward the per-pass limit kept in Slots.drawCount.
     */
    public final int phase;

    public SlotEvent(GameGraphics graphics, int cameraX, int cameraY, int phase) {
        this.graphics = graphics;
        this.cameraX = cameraX;
        this.cameraY = cameraY;
        this.phase = phase;
    }
}
