package unnamed;

/**
 * Made before a class that needs copy U's statics registry set up.
 */
public final class Bootstrap {
    public Bootstrap() {
        Static.cinitclone();
    }
}
