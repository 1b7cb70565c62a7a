package app;

import app.main.Constants;

import b.ShapeReader;

import javax.microedition.lcdui.Image;

import layout.Entry;
import layout.Shape;

/**
 * Draws sprite frames assembled from parts cut out of one sprite sheet; every draw goes through
 * drawRegion on the given GameGraphics.
 */
public final class FramePainter {

    /** The frames, the sheet parts they place, and the sheet the parts are cut from. */
    public Shape[] frames;
    public Entry[] parts;
    public Image spriteSheet;

    /** A painter for the frames and parts the reader read, cut from the given sheet. */
    public FramePainter(ShapeReader reader, Image spriteSheet) {
        this.frames = reader.partTable;
        this.parts = reader.entries;
        this.spriteSheet = spriteSheet;
    }

    /** A painter for the frames and parts a LayoutReader read from a path, cut from the given sheet. */
    public FramePainter(layout.LayoutReader reader, Image spriteSheet) {
        this.frames = reader.shapes;
        this.parts = reader.entries;
        this.spriteSheet = spriteSheet;
    }

    /** Frames it can draw. */
    public final int frameCount() {
        return frames == null ? 0 : frames.length;
    }

    // Draws one frame: each of its parts is looked up by id and placed relative to (x, y);
    // modes 1 and 2 draw the parts mirrored, and an alignment mode of 1 to 3 raises them.
    public final void paintFrame(GameGraphics g, int frameIndex, int x, int y, int anchorType,
                                 int alignMode) {
        // With no frames loaded nothing is drawn, so frameIndex is not checked in that case.
        if (frames == null || frames.length == 0) {
            return;
        }

        Shape frame = frames[frameIndex];
        for (int i = 0; i < frame.xs.length; i++) {
            byte partId = frame.data[i];
            Entry part = null;

            // Linear search by id; if no part matches, part stays null and that part is skipped by
            // the catch below.
            for (int p = 0; p < parts.length; p++) {
                if (parts[p].kind == partId) {
                    part = parts[p];
                    break;
                }
            }

            try {
                // An anchorType of -1 ignores alignMode, so the part is never raised.
                if (anchorType == -1) {
                    g.drawRegion(spriteSheet, part.offsetX, part.offsetY,
                            part.width, part.height, 0,
                            x + frame.xs[i], y + frame.ys[i], 0);
                }

                if (anchorType == 0) {
                    g.drawRegion(spriteSheet, part.offsetX, part.offsetY,
                            part.width, part.height, 0,
                            x + frame.xs[i], y + frame.ys[i]
                                    - (alignMode < 4 && alignMode > 0 ? Constants.anchorOffset : 0),
                            0);
                }

                // Mirrored modes subtract the x offset, so a part 10 pixels right of x lands 10
                // pixels left of it.
                if (anchorType == 1) {
                    g.drawRegion(spriteSheet, part.offsetX, part.offsetY,
                            part.width, part.height, 2,
                            x - frame.xs[i], y + frame.ys[i]
                                    - (alignMode < 4 && alignMode > 0 ? Constants.anchorOffset : 0),
                            Anchors.anchorA);
                }

                if (anchorType == 2) {
                    g.drawRegion(spriteSheet, part.offsetX, part.offsetY,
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
