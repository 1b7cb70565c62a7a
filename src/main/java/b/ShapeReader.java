package b;

import java.io.DataInputStream;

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
				entries[i].tag = input.readByte();

				// Type 1 stores A and B as unsigned bytes (0..255); any other type reads signed
				// 16-bit values.
				if (dataType == 1) {
					entries[i].valueA = (short) input.readUnsignedByte();
					entries[i].valueB = (short) input.readUnsignedByte();
				} else {
					entries[i].valueA = input.readShort();
					entries[i].valueB = input.readShort();
				}
				
				entries[i].valueC = (short) input.readUnsignedByte();
				entries[i].valueD = (short) input.readUnsignedByte();
			}

			partTable = new Part[input.readShort()];

			int maxKeyEnd = 0;
			int maxValueEnd = 0;
			// Starting at 0 keeps the origin in the span: a key of 5 with valueC 10 gives spanA
			// 15, not 10.
			short minKey = 0;
			short minValue = 0;

			for (int i = 0; i < partTable.length; i++) {
				partTable[i] = new Part();

				int partEntryCount = input.readByte();
				partTable[i].keys = new short[partEntryCount];
				partTable[i].values = new short[partEntryCount];
				partTable[i].bytes = new byte[partEntryCount];

				for (int j = 0; j < partEntryCount; j++) {
					partTable[i].keys[j] = input.readShort();
					partTable[i].values[j] = input.readShort();
					partTable[i].bytes[j] = input.readByte();
					
					// the overall spans are measured from the first part only
					if (i == 0) {
						if (minKey > partTable[i].keys[j]) {
							minKey = partTable[i].keys[j];
						}
						
						if (minValue > partTable[i].values[j]) {
							minValue = partTable[i].values[j];
						}
						
						// bytes[j] indexes entries, so it must lie within 0..entries.length-1 or
						// reading stops here.
						if (maxKeyEnd < partTable[i].keys[j] + entries[partTable[i].bytes[j]].valueC) {
							maxKeyEnd = partTable[i].keys[j] + entries[partTable[i].bytes[j]].valueC;
						}
						
						if (maxValueEnd < partTable[i].values[j] + entries[partTable[i].bytes[j]].valueD) {
							maxValueEnd = partTable[i].values[j] + entries[partTable[i].bytes[j]].valueD;
						}
						
						spanA = maxKeyEnd - minKey;
						spanB = maxValueEnd - minValue;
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

}
