package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 26, copy U: the shipped stage file read in its layout (version 0). */
public class ShortArrayLoaderTest {

    @Test
    public void readsTheStageArray() {
        ShortArrayLoader.load("/data/stage.dat");
        ShortArrayOps ops = ShortArrayOps.get();
        assertArrayEquals(new short[] {24, 48, 72, 96}, ops.values);
        assertEquals(3, ops.stageResourceCount);
        assertEquals(100, ops.startValue);
        assertEquals(40, ops.radius);
    }
}
