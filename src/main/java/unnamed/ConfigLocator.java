package unnamed;

/**
 * Where RemoteConfig fetches its text: port 8089 of the game's host, or the address the config.url
 * system property sets (runs and tests point it at the stand-in, http://127.0.0.1:8089/).
 */
public final class ConfigLocator {

    public static String source;

    static {
        Static.regClass(457);
        cinitclone();
    }

    public static void cinitclone() {
        // Built once from serverHost as it is at setup; a later host change needs cinitclone
        // again.
        source = "http://" + main.GameMidlet.serverHost + ":8089/";
    }

    public static void clears() {
        source = null;
    }

    /**
     * The config.url property wins when it is set; otherwise the given address comes back
     * unchanged.
     */
    public static String locate(String builtIn) {
        return System.getProperty("config.url", builtIn);
    }
}
