package layout;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import app.ScreenLayout;
import b.ShapeReader;

// Reads the entry and shape tables from a data stream and works out the
// size of the first shape.
public final class LayoutReader
{
	/**
	 * Read structure data from stream.<br>
	 * The structure data is composed of:
	 * <ol>
	 * <li>Entry table size of entries and entry variables (byte)</li>
	 * <ul>
	 * <li>Entry kind (byte)</li>
	 * <li>X offset (byte)</li>
	 * <li>Y offset (byte)</li>
	 * <li>Entry width (byte)</li>
	 * <li>Entry height (byte)</li>
	 * </ul>
	 * <li>Shape table size of shapes (short)</li>
	 * <ul>
	 * <li>Size of entries and variables in current shape (byte)</li>
	 * <ul>
	 * <li>X position (short)</li>
	 * <li>Y position (short)</li>
	 * <li>Belonging entry index (byte)</li>
	 * </ul>
	 * </ul>
	 * <li>Extra table size (short) and its values (short)</li>
	 * </ol>
	 * This also generates layout size data.
	 *
	 * @param	stream	data source stream
	 */
	private void readLayout(DataInputStream stream)
	{
		// Any exception, including reaching the end of the stream, ends reading silently, and
		// fields already assigned keep their partly filled arrays.
		try
		{
			int partCount;

			// The count is a signed byte, so a table holds at most 127 entries.
			byte length = stream.readByte();
			entries = new Entry[length];
			for (int i = 0; i < length; i++)
			{
				entries[i] = new Entry();
				entries[i].kind = stream.readByte();
				// Read unsigned, so offsets and sizes lie in 0..255 and stay positive as shorts.
				entries[i].offsetX = (short)stream.readUnsignedByte();
				entries[i].offsetY = (short)stream.readUnsignedByte();
				entries[i].width = (short)stream.readUnsignedByte();
				entries[i].height = (short)stream.readUnsignedByte();
			}
			shapes = new Shape[stream.readShort()];
			// Used to calculate layout size.
			int maxX = 0;
			int maxY = 0;
			// The bounds start at 0, so the measured area always includes the origin. For example,
			// parts at x 10 and 30, each 20 wide, give width 50, not 40.
			short minX = 0;
			short minY = 0;
			for (int i = 0; i < shapes.length; i++)
			{
				shapes[i] = new Shape();
				partCount = stream.readByte();
				shapes[i].xs = new short[partCount];
				shapes[i].ys = new short[partCount];
				shapes[i].data = new byte[partCount];
				for (int j = 0; j < partCount; j++)
				{
					shapes[i].xs[j] = stream.readShort();
					shapes[i].ys[j] = stream.readShort();
					shapes[i].data[j] = stream.readByte();
					// Only the first shape sets width and height; later shapes are only stored.
					if (i == 0)
					{
						if (minX > shapes[i].xs[j])
						{
							minX = shapes[i].xs[j];
						}
						if (minY > shapes[i].ys[j])
						{
							minY = shapes[i].ys[j];
						}
						// Each part's data byte indexes the entry table, so it must be below
						// entries.length or reading stops here.
						if (maxX < (shapes[i].xs[j] + (entries[shapes[i].data[j]].width)))
						{
							maxX = shapes[i].xs[j] + (entries[shapes[i].data[j]].width);
						}
						if (maxY < (shapes[i].ys[j] + (entries[shapes[i].data[j]].height)))
						{
							maxY = shapes[i].ys[j] + (entries[shapes[i].data[j]].height);
						}
						// Updated after every part, so the final values cover all parts of the
						// first shape.
						width = maxX - minX;
						height = maxY - minY;
					}
				}
			}
			extraShorts = new short[stream.readShort()];
			for (int i = 0; i < extraShorts.length; i++)
			{
				extraShorts[i] = stream.readShort();
			}
		}
		catch (Exception e)
		{
		}
	}


  public final void load(String path) {
    DataInputStream stream;
    try {
      stream = new DataInputStream(ScreenLayout.loadResource(path));
    } catch (Exception e) {
      // Any failure opening the path makes this a silent no-op: nothing is parsed and the caller
      // gets no exception or signal.
      return;
    }
    parse(stream);
  }

  public final void load(byte[] buffer) {
    parse(new DataInputStream(new ByteArrayInputStream(buffer)));
  }

  public final void load(byte[] buffer, byte formatId) {
    // The format id goes with the stream to the two-argument overload.
    load(new DataInputStream(new ByteArrayInputStream(buffer)), formatId);
  }

  public final void parse(String path) {
    DataInputStream stream;
    try {
      // Like load(String), a failure opening the path leaves every field unchanged.
      stream = new DataInputStream(ScreenLayout.loadResource(path));
    } catch (Exception e) {
      return;
    }
    load(stream);
  }

  public Entry[] entries;
  public Shape[] shapes;
  public short[] extraShorts;
  // size of the first shape, measured from the origin
  public int width;
  public int height;

  /** Reads the layout with byte-sized part positions. */
  public final void parse(DataInputStream stream) {
    readLayout(stream);
  }

  public final void load(DataInputStream stream) {
    parse(stream);
  }

  /**
   * Reads the layout in the given format: format 1 stores part positions as bytes, any other as
   * shorts.
   */
  public final void load(DataInputStream stream, byte formatId) {
    ShapeReader reader = new ShapeReader();
    reader.read(stream, formatId);
    // Every field is replaced by the reader's results.
    entries = reader.entries;
    shapes = reader.partTable;
    extraShorts = reader.extra;
    width = reader.width;
    height = reader.height;
  }
}
