/*
 * Draws one positioned image sprite per instance. The image is looked up by imageId in a static
 * table keyed by the id's decimal string. Parallax offsets are picked from kind and imageId, the
 * sprite is culled against the camera view, and an optional horizontally flipped copy is drawn
 * around Scene.mirrorX. All instances share the static image table, the two key vectors and the
 * special-id list: cinitclone builds them, reset empties them, and clears sets them to null, so
 * cinitclone must run again before draw or containsNewsKey are used.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class SpriteLayer {
    public static TaggedVector lastKeys;
    /**
     * Image ids that get the slow two-axis parallax in draw, but only when kind is below 4.
     */
    private static int[] specialTypes;
    /**
     * Keys are String.valueOf(imageId), so id 28 is stored under "28".
     */
    public static java.util.Hashtable images;
    public static byte[] rawData;
    public static TaggedVector newsKeys;
    public int shiftX;
    public int x;
    public int state;
    public int transform;
    public byte kind;
    public int[] params;
    public int y;
    /**
     * Parallax offsets are written only when a rule in draw matches, and nothing resets them, so
     * an offset from an earlier draw stays in use until another rule overwrites it.
     */
    private int drawOffsetY;
    public int shiftY;
    private int drawOffsetX = 0;
    public int[] extra;
    public short imageId;

    static {
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone() {
        images = new java.util.Hashtable();
        newsKeys = new TaggedVector("vKeyNews");
        lastKeys = new TaggedVector("vKeyLast");
        specialTypes = new int[]{79,
                80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
    }

    public SpriteLayer() {
        drawOffsetY = 0;
    }

    /**
     * Empties the shared collections but keeps the objects, unlike clears.
     */
    public static void reset() {
        images.clear();
        newsKeys.removeAllElements();
        lastKeys.removeAllElements();
    }

    /**
     * Linear scan using String.equals. Every element is cast to String, so newsKeys must hold only
     * strings, and a null key is never found.
     */
    public static boolean containsNewsKey(String key) {
        boolean found = false;
        for (int i = 0; i
                < newsKeys.size(); i++) {
            if (((String) newsKeys.elementAt(i))
                    .equals(key)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Linear search of imageId in specialTypes.
     */
    private boolean isSpecialType() {
        boolean found = false;
        for (int i = 0; i
                < specialTypes.length; i++) {
            if (imageId
                    == specialTypes[i]) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Does nothing while paused, or for image 279 once the player's level reaches 110. It also
     * skips ids with no loaded image and id 96.
     */
    public final void draw(GameGraphics g) {
        if (!GameState.paused
                && (imageId
                != 279
                || PlayerData.getInstance().level
                < 110)) {
            int camX = GameScreen.cameraX;
            int camY = GameScreen.cameraY;
            Image image = (Image) images.get(new StringBuffer(String.valueOf(imageId))
                    .toString());
            if (image != null
                    && imageId
                    != 96) {
                // With kind 4 and camX 300, drawOffsetX is -300/2+100 = -50, so the layer scrolls
                // at half camera speed.
                if (kind
                        == 4) {
                    drawOffsetX = -camX
                            / 2 + 100;
                }
                if (imageId
                        == 28
                        && kind
                        == 3) {
                    // With camX 300, this gives -100+200 = 100, a third-speed layer.
                    drawOffsetX = -camX
                            / 3 + 200;
                }
                if ((imageId
                        == 67
                        || imageId
                        == 68
                        || imageId
                        == 69
                        || imageId
                        == 70)
                        && kind
                        == 3) {
                    drawOffsetX = -camX
                            / 3 + 200;
                }
                if (isSpecialType()
                        && kind
                        < 4) {
                    // With camX 320 and camY 64, this gives X offset -(20)+50 = 30 and Y offset
                    // 2-15 = -13.
                    drawOffsetX = -(camX
                            >> 4) + 50;
                    drawOffsetY = (camY
                            >> 5) - 15;
                }
                int drawX = x
                        + shiftX
                        + drawOffsetX;
                int drawY = y
                        + shiftY
                        + drawOffsetY;
                // Draws only when the sprite rectangle overlaps the view, which spans camX to
                // camX+screenWidth and camY to camY+screenHeight; edges that just touch still
                // count as visible.
                if (x
                        + shiftX
                        + image.getWidth()
                        + drawOffsetX
                        >= camX
                        && x
                        + shiftX
                        + drawOffsetX
                        <= AppContext.screenWidth
                        + camX
                        && y
                        + shiftY
                        + drawOffsetY
                        + image.getHeight() >= camY
                        && y
                        + shiftY
                        + drawOffsetY
                        <= AppContext.screenHeight
                        + camY) {
                    int srcWidth = GameGraphics.getImageWidth(image);
                    int srcHeight = GameGraphics.getImageHeight(image);
                    int trans = transform;
                    int baseX = x;
                    int moveX = shiftX;
                    int offX = drawOffsetX;
                    int baseY = y;
                    int moveY = shiftY;
                    // Draws the whole image with the instance transform at the same point as drawX
                    // and drawY.
                    g.drawRegion(image,
                            0, 0, srcWidth, srcHeight, trans, offX + (baseX + moveX),
                            drawOffsetY
                            + (baseY + moveY), 0);
                    if (imageId
                            == 11
                            && GameMap.mapId
                            != 122) {
                        // clip to a 48x14 strip below the sprite, draw two animated markers, then restore the view clip
                        g.setClip(drawX,
                                drawY + 24, 48, 14);
                        // The source row (tick%8>>2)*24 is 0 for ticks 0–3 and 24 for ticks 4–7,
                        // so the two 24×24 markers switch frame every four ticks.
                        int index = 0;
                        while (true) {
                            if (index >= 2) {
                                // Puts the clip back to the full camera view, which the rest of
                                // drawing relies on.
                                g.setClip(GameScreen.cameraX,
                                        GameScreen.cameraY,
                                        AppContext.screenWidth,
                                        AppContext.screenHeight);
                                break;
                            }
                            g.drawRegion(Scene.markerImage,
                                    0,
                                    (AppContext.tick
                                    % 8 >> 2) * 24, 24, 24, 0, drawX + index * 24, drawY + 24, 0);
                            index++;
                        }
                    }
                }
                // mirrored copy of the sprite around Scene.mirrorX
                if (Scene.isMirrorActive()
                        && imageId
                        > 137
                        && imageId
                        != 156
                        && imageId
                        != 159
                        && imageId
                        != 157
                        && imageId
                        != 165
                        && imageId
                        != 167
                        && imageId
                        != 168
                        && imageId
                        != 169
                        && imageId
                        != 170
                        && imageId
                        != 238
                        && Scene.mirrorX
                        - (x
                        + shiftX
                        + drawOffsetX)
                        >= camX
                        && Scene.mirrorX
                        - (x
                        + shiftX
                        + drawOffsetX
                        + image.getWidth())
                        <= AppContext.screenWidth
                        + camX
                        && y
                        + shiftY
                        + drawOffsetY
                        + image.getHeight() >= camY
                        && y
                        + shiftY
                        + drawOffsetY
                        <= AppContext.screenHeight
                        + camY
                        && (imageId
                        < 241
                        || imageId
                        >= 266)) {
                    int srcWidth = GameGraphics.getImageWidth(image);
                    int srcHeight = GameGraphics.getImageHeight(image);
                    int axisX = Scene.mirrorX;
                    int baseX = x;
                    int moveX = shiftX;
                    int offX = drawOffsetX;
                    int imageWidth = GameGraphics.getImageWidth(image);
                    int baseY = y;
                    int moveY = shiftY;
                    // Transform 2 mirrors the image horizontally. The left edge is the axis minus
                    // the original right edge: with axis 500, a left edge of 100 and width 40, the
                    // copy spans 360 to 400.
                    g.drawRegion(image,
                            0, 0, srcWidth, srcHeight, 2, axisX - (baseX + moveX + offX) - imageWidth,
                            drawOffsetY
                            + (baseY + moveY), 0);
                }
            }
        }
    }

    /**
     * Drops all shared static state to null. After this, draw, reset and containsNewsKey would
     * dereference null until cinitclone runs again.
     */
    public static void clears() {
        lastKeys = null;
        specialTypes = null;
        images = null;
        rawData = null;
        newsKeys = null;
    }
}
