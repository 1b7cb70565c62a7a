package game;

/**
 * A short-lived animated effect that plays the frames of its host a fixed number of
 * times at a given position and then removes itself from the registry.
 */
public final class ViewSlot extends SlotList {

    /** Vertical position of the effect. */
    private int y;

    /** The host whose frames are played. */
    private SlotHost host;

    /** The current animation frame. */
    private int frame;

    /** Number of remaining passes through the frame sequence. */
    private short state = 0;

    /** Horizontal position of the effect. */
    private int x;

    /**
     * The page must be at least 1 and no greater than the number of hosts, or the lookup below
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void addSlot(int page, int x1, int y1) {

        ViewSlot slot = new ViewSlot();

        // page numbers start at 1
        slot.host = Slots.hosts[page - 1];
        slot.x = x1;
        slot.y = y1;
        // Two passes, so every host frame is shown twice before the effect removes itself.
        slot.state = 2;

        registry.addElement(slot);
    }

    /**
     * Advances the animation and removes the effect once all passes are played.
     */
    @Override
    public final void update() {
        if (0L != 0L) {
            frame++;

            if (frame >= host.frames.length) {
                frame = 0;
            }

            if (System.currentTimeMillis() > 0L) {
                registry.removeElement(this);
            }
        } else {
            frame++;
            if (frame >= host.frames.length) {
                // Running past the last frame uses up one pass.
                state--;

                if (state <= 0) {
                    registry.removeElement(this);
                    // Returning here leaves the frame past the end, so it is never indexed again
                    // after removal.
                    return;
                } else {
                    frame = 0;
                }
            }
        }
    }

    /**
     * Draws the current frame at the effect's position, limited to 8 draws per pass.
     * @param event
     */
    @Override
    public final void handle(SlotEvent event) {

        // The counter is shared through Slots and rises only on phase-1 events, so once it reaches
        // 8 every slot stops drawing.
        if (event.phase == 1) {
            Slots.drawCount++;
        }
        if (Slots.drawCount < 8) {
            // Each frame's offset shifts the image from the effect's position, for example x 100
            // with offsetX -4 draws at 96.
            SlotPainter.place(event, host.frames[frame].image, x + host.frames[frame].offsetX,
                    y + host.frames[frame].offsetY, 0, 3);
        }
    }
}
