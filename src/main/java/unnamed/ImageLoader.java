/*
 * Loads a named image from the "/x" resource path under Run.resourceDir by reading all its bytes
 * and XORing them with a static key whose index wraps around. If reading or decoding fails, it
 * loads the same resource directly. The static initializer sets the key through cinitclone before
 * any call. After clears, indexing the null key throws NullPointerException, which is caught, so
 * only the direct load is tried.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

    static {
        Static.regClass(19);
        // Runs once on first use of the class, so the key exists before loadImage can run.
        cinitclone();
    }

    public static void cinitclone() {
       // XOR key used to decode image resources
       key = new byte[]{0,0,0,0,0,0,0};
    }
    
    public static Image loadImage(String name) {
        Image img = null;
        DataInputStream dis = null;
        byte[] data = null;

        try {
            dis = new DataInputStream(ImageLoader.class.getResourceAsStream("/x" + Run.resourceDir + name));

            // available() sets the buffer size; readFully then fills it or throws EOFException, an
            // IOException that leads to the fallback.
            int length = dis.available();

            data = new byte[length];
            dis.readFully(data);

            // The instance only carries keyPos, so each call starts its key index at 0.
            ImageLoader loader = new ImageLoader();
            loader.keyPos = 0;
            int size = data.length;
            // XOR each byte with the repeating key
            for (int i = 0; i < size; i++) {
                int keyVal;
                byte temp = data[i];
                keyVal = (key[loader.keyPos++] & 0xFF) ^ (temp & 0xFF);
                data[i] = (byte) keyVal;
                // With the 7-byte key, keyPos reaches 7 after byte 6 and 7 % 7 resets it to 0.
                if (loader.keyPos >= key.length) {
                    loader.keyPos = loader.keyPos % key.length;
                }
            }
            // Bytes that are not a decodable image raise IllegalArgumentException, which also
            // leads to the fallback.
            img = Image.createImage(data, 0, data.length);

        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            img = null;

        } finally {
            // a missing resource leaves a null stream inside, whose close throws
            try {
                dis.close();
            } catch (Exception e) {
            }
        }
        // fall back to loading the resource as a plain image
        if (img == null) {
            try {
                // A missing resource throws IOException here, so null is returned.
                img = Image.createImage("/x" + Run.resourceDir + name);

            } catch (IOException e) {
                img = null;
            }
        }
        return img;
    }
    private int keyPos = 0;
    private static byte key[];

    public static void clears() {
        key = null;
    }
}
