package unnamed;

/**
 * Made before a class that needs the statics registry set up.
 */
public final class Bootstrap {
    public Bootstrap() {
        // Runs the statics registry's setup each time one is made.
        Static.cinitclone();
    }
}
