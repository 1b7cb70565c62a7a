package b;

/**
 * The removal and effect switches by name: an action is on when the system property of its name
 * is "true" (e.g. -DRemoveChar=true).
 */
public final class Actions {

    public static boolean lookup(String name) {
        // Compared as "true".equals(...), so a property that is not set counts as off.
        return "true".equals(System.getProperty(name));
    }
}
