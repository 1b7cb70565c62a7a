package layout;

import java.io.DataInputStream;

public final class ResourceTableReader {

	private void readTable( DataInputStream is ) {
		try {
			// A signed byte count: above 127 it reads as negative and array creation throws,
			// ending the read.
			byte rliSize = is.readByte();
			StringPool.reset();

			rows = new Row[ rliSize ];

			for ( int i = 0; i < rliSize; i++ ) {
				rows[ i ] = new Row();
				rows[ i ].width = is.readByte();
				rows[ i ].h = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].lineSpacing = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].ext_attr = (short) is.readUnsignedByte(); // 0 - 255
				rows[ i ].maxIndex = (short) is.readUnsignedByte();
			}

			short rsqSize = is.readShort();
			groups = new Group[ rsqSize ];

			int minX = 0, minY = 0;
			int maxX = 0, maxY = 0;

			for ( int i = 0; i < rsqSize; i++ ) {
				groups[ i ] = new Group();

				byte a = is.readByte();
				groups[ i ].keys = new short[ a ];
				groups[ i ].values = new short[ a ];
				groups[ i ].tags = new byte[ a ];

				for ( int j = 0; j < a; j++ ) {
					groups[ i ].keys[ j ] = is.readShort(); // X
					groups[ i ].values[ j ] = is.readShort(); // Y
					groups[ i ].tags[ j ] = is.readByte(); // RLIid

					// the extent is taken from the first group only
					if ( i == 0 ) {
						if ( minX > groups[ i ].keys[ j ] ) minX = groups[ i ].keys[ j ];
						if ( minY > groups[ i ].values[ j ] ) minY = groups[ i ].values[ j ];

						// The right and bottom edges add the referenced row's ext_attr and
						// maxIndex to the position, so a tag must index an existing row.
						if ( maxX < groups[ i ].keys[ j ] + rows[ groups[ i ].tags[ j ] ].ext_attr ) maxX = groups[ i ].keys[ j ] + rows[ groups[ i ].tags[ j ] ].ext_attr;
						if ( maxY < groups[ i ].values[ j ] + rows[ groups[ i ].tags[ j ] ].maxIndex ) maxY = groups[ i ].values[ j ] + rows[ groups[ i ].tags[ j ] ].maxIndex;

						totalA = maxX - minX;
						totalB = maxY - minY;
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
					} else {
						fallback = true;
						buffer[ len++ ] = val;
					}
					++i;
				}
				// Values left in the buffer reach textGroups[0] only if no non-negative id was
				// ever read.
				if ( !fallback ) {
					textGroups[ 0 ] = new short[ len ];
					System.arraycopy( buffer, 0, textGroups[ 0 ], 0, len );
				}
			}
		} catch ( Exception e ) {
			// stop reading on malformed or truncated data
		}
	}

}
