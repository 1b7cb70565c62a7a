package app;

import app.main.Constants;

import javax.microedition.lcdui.Image;

/**
 * Draws sprite frames assembled from parts cut out of one sprite sheet; every draw goes through
 * drawRegion on the given Renderer.
 */
public final class FramePainter {

    // Draws one frame: each of its parts is looked up by id and placed relative to (x, y);
    // modes 1 and 2 draw the parts mirrored, and an alignment mode of 1 to 3 raises them.
    public final void paintFrame(Renderer g, int frameIndex, int x, int y, int anchorType,
                                 int alignMode) {
        // With no frames loaded nothing is drawn, so frameIndex is not checked in that case.
        if (frames == null || frames.length == 0) {
            return;
        }

        Frame frame = frames[frameIndex];
        for (int i = 0; i < frame.xs.length; i++) {
            byte partId = frame.partIds[i];
            Part part = null;

            // Linear search by id; if no part matches, part stays null and that part is skipped by
            // the catch below.
            for (int p = 0; p < parts.length; p++) {
                if (parts[p].id == partId) {
                    part = parts[p];
                    break;
                }
            }

            try {
                // An anchorType of -1 ignores alignMode, so the part is never raised.
                if (anchorType == -1) {
                    g.drawRegion(spriteSheet, part.srcX, part.srcY,
                            part.width, part.height, 0,
                            x + frame.xs[i], y + frame.ys[i], 0);
                }

                if (anchorType == 0) {
                    g.drawRegion(spriteSheet, part.srcX, part.srcY,
                            part.width, part.height, 0,
                            x + frame.xs[i], y + frame.ys[i]
                                    - (alignMode < 4 && alignMode > 0 ? Constants.anchorOffset : 0),
                            0);
                }

                // Mirrored modes subtract the x offset, so a part 10 pixels right of x lands 10
                // pixels left of it.
                if (anchorType == 1) {
                    g.drawRegion(spriteSheet, part.srcX, part.srcY,
                            part.width, part.height, 2,
                            x - frame.xs[i], y + frame.ys[i]
                                    - (alignMode < 4 && alignMode > 0 ? Constants.anchorOffset : 0),
                            Anchors.anchorA);
                }

                if (anchorType == 2) {
                    g.drawRegion(spriteSheet, part.srcX, part.srcY,
                            part.width, part.height, 7,
                            x - frame.xs[i], y + frame.ys[i]
                                    - (alignMode < 4 && alignMode > 0 ? Constants.anchorOffset : 0),
                            Anchors.anchorB);
                }
            } catch (Exception ignored) {
            }
        }
    }

}
