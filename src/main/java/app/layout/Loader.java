package app.layout;

import b.Actions;

/**
 * On/off settings by name: a setting is on when its system property is "true", as Actions reads
 * its options.
 */
public final class Loader {

    /**
     * Only the exact property value "true" turns the setting on.
     */
    public static boolean check(String name) {
        return Actions.lookup(name);
    }
}
