package game;

import javax.microedition.lcdui.Image;

/**
 * Places a frame image of an effect, given at map coordinates, on the event's surface.
 */
public final class SlotPainter {

    /**
     * A null image draws nothing. Map coordinates become screen ones by subtracting the event's
     * camera.
     */
    public static void place(SlotEvent event, Image image, int x, int y, int transform, int anchor) {
        if (image == null) {
            return;
        }
        // The whole image is one region, so transform turns the full frame.
        event.graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform,
                x - event.cameraX, y - event.cameraY, anchor);
    }
}
