package unnamed;

/**
 * Named on/off settings, read from the system properties ("LowGraphic", "RemoveChar", ...): a
 * setting is on when its property is "true" (the names Loader.check and ActionFactory.create of
 * the design notes are this).
 */
public final class Features {

    public static boolean isEnabled(String name) {
        return "true".equals(System.getProperty(name));
    }
}
