package unnamed;

/**
 * Named on/off settings, read from the system properties ("LowGraphic", "RemoveChar", ...): a
 * setting is on when its property is "true".
 */
public final class Features {

    public static boolean isEnabled(String name) {
        // Only the exact text "true" counts; "True", "1" or an unset property all read as off.
        return "true".equals(System.getProperty(name));
    }
}
