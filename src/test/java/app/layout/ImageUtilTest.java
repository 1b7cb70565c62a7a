package app.layout;

import static org.junit.Assert.*;

import app.TestDevice;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImageUtilTest {

    @BeforeClass
    public static void device() throws Exception {
        // the class loads its black image when first used
        TestDevice.init();
    }

    @Test
    public void formatsCompactNumbers() {
        // Up to two decimals with a comma separator, and trailing zeros are dropped: 1,200,000
        // gives "1,2m" and 12,000 gives "12k".
        assertEquals("1,23m", ImageUtil.formatCompact(1234567L));
        assertEquals("1,2m", ImageUtil.formatCompact(1200000L));
        assertEquals("12k", ImageUtil.formatCompact(12000L));
        assertEquals("-1,5k", ImageUtil.formatCompact(-1500L));
        // Below 1000 the number is shown as it is.
        assertEquals("999", ImageUtil.formatCompact(999L));
    }

    @Test
    public void secondsUntilIsEmptyOncePassed() {
        long now = System.currentTimeMillis();
        // Whole seconds left, rounded down: 10.5 s gives "10".
        assertEquals("10", ImageUtil.secondsUntil(now + 10500, 0));
        // With 10 as the second argument, a time 4.5 s in the past still has 5.5 s left, which
        // gives "5".
        assertEquals("5", ImageUtil.secondsUntil(now - 4500, 10));
        assertEquals("", ImageUtil.secondsUntil(now - 1000, 0));
    }
}
