/*
 * Returns an image by name, first from an in-memory store and otherwise by decoding raw bytes read
 * from the resource's last path segment without its extension; also asks the platform to open a
 * fixed URL.
 */
package app;

import app.main.GameMidlet;
import b.ResourcePaths;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;

public final class ResourceHelper {
    public static Image loadImage(String name) {
        String resource = "/x" + ResourcePaths.prefix + name;
        // Runs before the TextUtil.split calls below.
        TextUtil.init();
        Image cached = ImageStore.get(name);
        if (cached == null) {
            // Not in the store: read the raw bytes by the resource's base file name
            String base = TextUtil.split(resource, ".", 0)[0];
            String[] segments = TextUtil.split(base, "/", 0);
            byte[] data = AssetReader.read(
                    "x" + ResourcePaths.prefix
                            + segments[segments.length - 1]);
            // When no bytes are read this returns cached, which is null on this path.
            return data != null ? Image.createImage(data, 0, data.length) : cached;
        }
        return cached;
    }

    public static void openPlatformLink() {
        try {
            GameMidlet.instance.platformRequest(PlatformUrls.URL);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}
