package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The current map's scenery: the x of the axis its background layers are mirrored about (0: no
 * mirror) and the marker image drawn under layer image 11.
 */
public final class Scene {

    public static int mirrorX;
    public static Image markerImage;

    static {
        Static.regClass(512);
        cinitclone();
    }

    public static void cinitclone() {
        mirrorX = 0;
        // The marker is loaded during class initialization, so the image must exist by the time
        // Scene is first used.
        markerImage = ImageLoader.loadImage("/mainImage/myTexture2dmarker.png");
    }

    public static void clears() {
        mirrorX = 0;
        markerImage = null;
    }

    /**
     * Only a positive mirrorX mirrors, so both 0 and negative values mean no mirror.
     */
    public static boolean isMirrorActive() {
        return mirrorX > 0;
    }
}
