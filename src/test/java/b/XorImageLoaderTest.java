package b;

import static org.junit.Assert.*;

import app.TestDevice;
import app.layout.ImageUtil;
import app.layout.ScaledImage;
import javax.microedition.lcdui.Image;
import org.junit.Test;

public class XorImageLoaderTest {

    @Test
    public void loadsTheShippedImageAndItsFrameSize() throws Exception {
        TestDevice.init();
        Image image = XorImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png");
        assertEquals(40, image.getWidth());
        assertEquals(120, image.getHeight());
        // three 40x40 frames stacked downwards
        ScaledImage scaled = ImageUtil.loadScaled("/mainImage/myTexture2dmobCapcha.png");
        assertEquals(40, scaled.width);
        assertEquals(40, scaled.height);
    }

    @Test
    public void missingImageIsNull() throws Exception {
        TestDevice.init();
        assertNull(XorImageLoader.loadImage("/mainImage/none.png"));
        assertNull(ImageUtil.loadScaled("/mainImage/none.png"));
    }
}
