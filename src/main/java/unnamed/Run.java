package unnamed;

/**
 * Where the coded images live: ImageLoader reads "/x" + resourceDir + name.
 */
public final class Run {

    public static String resourceDir;

    static {
        Static.regClass(507);
        cinitclone();
    }

    /** The images for zoom 1: Scale.factor is 1 on every screen size. */
    public static void cinitclone() {
        // Every coded image path therefore begins "/x1" followed by the name.
        resourceDir = "1";
    }

    public static void clears() {
        resourceDir = null;
    }
}
