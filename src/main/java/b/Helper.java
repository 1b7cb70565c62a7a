package b;

import app.AssetReader;

/**
 * A configuration saved on the phone under its name: loading reads its bytes, refreshing turns
 * them into the text the renderer is given.
 */
public final class Helper {

    // true once a delayed load has run
    public static boolean loaded;

    public String name;
    public boolean ready;
    public boolean active;
    public StateRenderer renderer;
    public Object state;

    /** Reads the saved bytes of the configuration into its state (null when nothing is saved). */
    public static Helper load(Helper config) {
        // Fills in the given config and returns that same object.
        config.state = AssetReader.read(config.name);
        return config;
    }

    /** Turns the loaded bytes into text; throws when nothing was loaded. */
    public final void refresh() throws java.io.UnsupportedEncodingException {
        // Call once per load: afterwards state is a String, and the cast to byte[] would fail.
        state = new String((byte[]) state, "UTF-8");
    }
}
