package b;

import static org.junit.Assert.*;

import app.TestDevice;
import org.junit.Test;

/** An image resource is decoded with the key, or read plain when decoding fails. */
public class XorImageLoaderTest {

    @Test
    public void loadsShippedImagesDecodedOrPlainAndNoneForAMissingOne() throws Exception {
        TestDevice.init();
        // the running MIDlet, through which a plain image resource is read
        new app.main.GameMidlet();
        // Loaded first, with the key in place.
        assertNotNull(XorImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png"));
        // A missing resource gives null rather than throwing.
        assertNull(XorImageLoader.loadImage("/mainImage/none.png"));
        // without the key decoding throws: the plain read still gives the image
        XorImageLoader.clears();
        assertNotNull(XorImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png"));
    }
}
