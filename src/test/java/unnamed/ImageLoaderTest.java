package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Coded images decode with the key, fall back to the plain image, or give null. */
public class ImageLoaderTest {

    @Test
    public void codedPlainAndMissingImages() throws Exception {
        Emu.init();
        Image ship = ImageLoader.loadImage("/mainImage/myTexture2dfutherShip.png");
        // 72 × 95 is the image decoded with the key in place.
        assertEquals(72, ship.getWidth());
        assertEquals(95, ship.getHeight());
        assertNull(ImageLoader.loadImage("/mainImage/none.png"));
        // with another key the decoded bytes are no image: the plain load takes over
        Field key = ImageLoader.class.getDeclaredField("key");
        key.setAccessible(true);
        key.set(null, new byte[] {5, 6, 7});
        try {
            Image plain = ImageLoader.loadImage("/mainImage/taungam.png");
            assertEquals(144, plain.getWidth());
        } finally {
            ImageLoader.cinitclone();
        }
    }
}
