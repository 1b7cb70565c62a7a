package layout;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import org.junit.Test;

public class LayoutReaderTest {

    /**
     * The resource must exist: a null stream fails on the first read.
     */
    private static byte[] shipped() throws Exception {
        InputStream in = LayoutReaderTest.class.getResourceAsStream("/x1/effectdata/109/data");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) out.write(b);
        return out.toByteArray();
    }

    @Test
    public void readsTheShippedEffectData() throws Exception {
        LayoutReader reader = new LayoutReader();
        reader.load(shipped());
        assertEquals(2, reader.entries.length);
        assertEquals(16, reader.entries[1].offsetX);
        assertEquals(2, reader.shapes.length);
        // the first shape spans -8..8 both ways
        assertEquals(16, reader.width);
        assertEquals(16, reader.height);
        assertArrayEquals(new short[] {0, 1}, reader.extraShorts);
    }

    @Test
    public void pathLoaderReadsTheBossSpriteAndIgnoresAMissingPath() {
        LayoutReader reader = new LayoutReader();
        reader.load("/x1/mob/boss/data");
        assertEquals(2, reader.shapes.length);
        // Checked against the same figures as the shipped effect data.
        assertEquals(16, reader.entries[1].offsetX);
        assertEquals(16, reader.width);
        LayoutReader missing = new LayoutReader();
        missing.load("/x1/mob/none/data");
        // A missing path leaves entries null, and nothing is thrown.
        assertNull(missing.entries);
    }

    @Test
    public void shortFormatReadsSignedPositions() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        // -300 takes a signed short, and the reader has to keep it negative.
        out.writeByte(0); out.writeShort(-300); out.writeShort(2); out.writeByte(10); out.writeByte(4);
        out.writeShort(1);
        out.writeByte(1); out.writeShort(5); out.writeShort(0); out.writeByte(0);
        out.writeShort(0);
        LayoutReader reader = new LayoutReader();
        reader.load(bytes.toByteArray(), (byte) 0);
        assertEquals(-300, reader.entries[0].offsetX);
        // the span keeps the origin: 5 + 10 wide, 0 + 4 high
        assertEquals(15, reader.width);
        assertEquals(4, reader.height);
    }
}
