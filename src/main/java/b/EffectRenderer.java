package b;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * The frames of an effect data set: its layout data (read by ShapeReader) and its sheet image.
 */
public final class EffectRenderer {

    /** The layout data read, and how many frames it holds. */
    public ShapeReader effect;
    public int state;
    public Image image;

    /** Reads the layout data at path (in ShapeReader's byte-sized format). */
    public final void load(String path) throws IOException {
        InputStream in = EffectRenderer.class.getResourceAsStream(path);
        // A missing resource gives null and is turned into an exception naming the path.
        if (in == null) {
            throw new IOException(path);
        }
        ShapeReader reader = new ShapeReader();
        reader.read(new DataInputStream(in), (byte) 1);
        in.close();
        effect = reader;
        // The frame count is the length of the part table, or 0 when the data held none.
        state = reader.partTable == null ? 0 : reader.partTable.length;
    }
}
