package layout;

import java.io.DataInputStream;

public final class ResourceTableReader {

	private void readTable( DataInputStream is ) {
		try {
			// A signed byte count: above 127 it reads as negative and array creation throws,
			// ending the read.
			byte rliSize = is.readByte();
			StringPool.reset();

			rows = new Entry[ rliSize ];

			for ( int i = 0; i < rliSize; i++ ) {
				rows[ i ] = new Entry();
				rows[ i ].kind = is.readByte();
				rows[ i ].offsetX = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].offsetY = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].width = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].height = (short) is.readUnsignedByte();
			}

			short rsqSize = is.readShort();
			groups = new Shape[ rsqSize ];

			int minX = 0, minY = 0;
			int maxX = 0, maxY = 0;

			for ( int i = 0; i < rsqSize; i++ ) {
				groups[ i ] = new Shape();

				byte partCount = is.readByte();
				groups[ i ].xs = new short[ partCount ];
				groups[ i ].ys = new short[ partCount ];
				groups[ i ].data = new byte[ partCount ];

				for ( int j = 0; j < partCount; j++ ) {
					groups[ i ].xs[ j ] = is.readShort(); // X
					groups[ i ].ys[ j ] = is.readShort(); // Y
					groups[ i ].data[ j ] = is.readByte(); // RLIid

					// the extent is taken from the first group only
					if ( i == 0 ) {
						if ( minX > groups[ i ].xs[ j ] ) minX = groups[ i ].xs[ j ];
						if ( minY > groups[ i ].ys[ j ] ) minY = groups[ i ].ys[ j ];

						// The right and bottom edges add the referenced row's width and
						// height to the position, so a tag must index an existing row.
						if ( maxX < groups[ i ].xs[ j ] + rows[ groups[ i ].data[ j ] ].width ) maxX = groups[ i ].xs[ j ] + rows[ groups[ i ].data[ j ] ].width;
						if ( maxY < groups[ i ].ys[ j ] + rows[ groups[ i ].data[ j ] ].height ) maxY = groups[ i ].ys[ j ] + rows[ groups[ i ].data[ j ] ].height;

						width = maxX - minX;
						height = maxY - minY;
					}
				}
			}

			short asciiCount = is.readShort();
			textIds = new short[ asciiCount ];

			// Below 201 the ids are stored as read; from 201 on, negative ids split them into
			// groups keyed through StringPool.
			if ( formatVersion < 201 ) {
				for ( int i = 0; i < asciiCount; i++ ) {
					textIds[ i ] = is.readShort();
				}
			} else {
				short[] buffer = new short[ asciiCount ];
				boolean fallback = false;
				int i = 0, len = 0;
				String asciiStr = "";

				while ( i < asciiCount ) {
					short val = is.readShort();
					// Every id read is appended with a trailing comma, e.g. 3 then -1 gives
					// "3,-1,".
					asciiStr += val + ",";
					textIds[ i ] = val;
					// a negative id closes the collected values and names their slot
					if ( val + 500 < 500 ) {
						short code = (short) StringPool.get( val + 500 );

						textGroups[ code ] = new short[ len ];
						System.arraycopy( buffer, 0, textGroups[ code ], 0, len );
						len = 0;
						fallback = false;
					} else {
						fallback = true;
						buffer[ len++ ] = val;
					}
					++i;
				}
				// Values left in the buffer after the last negative id go to textGroups[0].
				if ( fallback ) {
					textGroups[ 0 ] = new short[ len ];
					System.arraycopy( buffer, 0, textGroups[ 0 ], 0, len );
				}
			}
		} catch ( Exception e ) {
			// stop reading on malformed or truncated data
		}
	}

	public Entry[] rows;
	public Shape[] groups;
	// width and height of the first group, measured from the origin
	public int width;
	public int height;
	public short[] textIds;
	// the ids between two negative ids, by the slot StringPool gives the closing id
	public short[][] textGroups = new short[StringPool.SIZE][];
	// tables of version 201 and later group their text ids
	public int formatVersion;
}
