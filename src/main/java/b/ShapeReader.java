package b;

import java.io.DataInputStream;

import layout.Entry;
import layout.Shape;

public final class ShapeReader {

	/**
	 * Reads entries, then parts, then the extra shorts, in that fixed stream order; any exception
	 * leaves the fields assigned so far in place.
	 */
	private void readShapes(DataInputStream input, byte dataType) {
		try {
			// readByte is signed, so a count above 127 arrives negative and the array allocation
			// throws.
			int shapeEntriesCount = input.readByte();

			entries = new Entry[shapeEntriesCount];

			for (int i = 0; i < shapeEntriesCount; i++) {
				entries[i] = new Entry();
				entries[i].kind = input.readByte();

				// Type 1 stores the offsets as unsigned bytes (0..255); any other type reads signed
				// 16-bit values.
				if (dataType == 1) {
					entries[i].offsetX = (short) input.readUnsignedByte();
					entries[i].offsetY = (short) input.readUnsignedByte();
				} else {
					entries[i].offsetX = input.readShort();
					entries[i].offsetY = input.readShort();
				}
				
				entries[i].width = (short) input.readUnsignedByte();
				entries[i].height = (short) input.readUnsignedByte();
			}

			partTable = new Shape[input.readShort()];

			int maxX = 0;
			int maxY = 0;
			// Starting at 0 keeps the origin in the span: a part at x 5 of width 10 gives width
			// 15, not 10.
			short minX = 0;
			short minY = 0;

			for (int i = 0; i < partTable.length; i++) {
				partTable[i] = new Shape();

				int partEntryCount = input.readByte();
				partTable[i].xs = new short[partEntryCount];
				partTable[i].ys = new short[partEntryCount];
				partTable[i].data = new byte[partEntryCount];

				for (int j = 0; j < partEntryCount; j++) {
					partTable[i].xs[j] = input.readShort();
					partTable[i].ys[j] = input.readShort();
					partTable[i].data[j] = input.readByte();
					
					// the overall spans are measured from the first part only
					if (i == 0) {
						if (minX > partTable[i].xs[j]) {
							minX = partTable[i].xs[j];
						}
						
						if (minY > partTable[i].ys[j]) {
							minY = partTable[i].ys[j];
						}
						
						// data[j] indexes entries, so it must lie within 0..entries.length-1 or
						// reading stops here.
						if (maxX < partTable[i].xs[j] + entries[partTable[i].data[j]].width) {
							maxX = partTable[i].xs[j] + entries[partTable[i].data[j]].width;
						}
						
						if (maxY < partTable[i].ys[j] + entries[partTable[i].data[j]].height) {
							maxY = partTable[i].ys[j] + entries[partTable[i].data[j]].height;
						}
						
						width = maxX - minX;
						height = maxY - minY;
					}
				}
			}

			int extraCount = input.readShort();
			extra = new short[extraCount];

			for (int i = 0; i < extraCount; i++) {
				extra[i] = input.readShort();
			}
		} catch (Exception e) {
			// malformed or truncated data stops reading
		}
	}

	public Entry[] entries;
	public Shape[] partTable;
	public short[] extra;
	// width and height of the first shape, measured from the origin
	public int width;
	public int height;

	/** Reads shape data in the given format (1: byte-sized part positions, else shorts). */
	public final void read(DataInputStream input, byte dataType) {
		readShapes(input, dataType);
	}
}
