package b;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import app.layout.Static;

/**
 * Loads images stored XOR-encoded with a repeating key, falling back to reading the resource as a
 * plain image.
 */
public final class XorImageLoader {
   	private static byte[] key;
	private int	keyIndex = 0; 

   	public static void cinitclone () {
		// key used to XOR-decode image resources (placeholder values)
	   	key = new byte[] { 0, 0, 0, 0, 0, 0, 0 };
	}

	public static Image loadImage (String name) {
	   	Image image = null;
		String filename = "/x" + ResourcePaths.prefix + name;

		{
			try {
				// A missing resource makes the stream construction throw NullPointerException,
				// which is caught so the plain-image fallback runs.
				DataInputStream dataInputStream = new DataInputStream(XorImageLoader.class.getResourceAsStream(filename));
				byte[] data = new byte[dataInputStream.available()];
				dataInputStream.readFully(data);
				dataInputStream.close();

				XorImageLoader cimage = new XorImageLoader();
				cimage.keyIndex = 0;

				// decode the resource by XOR-ing it with the repeating key
				for (int i = 0; i < data.length; i++) {
					data[i] ^= key[ cimage.keyIndex++ ];
					// Wraps the key position so the key repeats; with a 7-byte key, byte 7 uses
					// key[0] again.
					if (cimage.keyIndex >= key.length)
						cimage.keyIndex %= key.length;
				}

				 image = Image.createImage(data, 0, data.length);
			}
			catch (IOException | IllegalArgumentException | NullPointerException e) {
			}
		}
		// fall back to loading the resource as a plain image
		if (image == null) {
			try {
				image = Image.createImage(filename);
			}
			catch (IOException e) {
				image = null;
			}
		}
		return image;
	}

	public static void clears () {
		// After this, loadImage throws NullPointerException on key, so decoding is skipped and
		// only the plain load runs.
		key = null;
	}

   	static {
		Static.regClass(19);
		cinitclone();
   	}
}
