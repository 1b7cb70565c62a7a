/*
 * Reads a version byte, then a byte-counted short array, and hands it to ShortArrayOps; version 0
 * also reads three parameters after the array.
 */
package unnamed;

import java.io.IOException;

public final class ShortArrayLoader {

    private static void readShortArray(ResourceSource resourceSource) {
        try {
            final byte version = resourceSource.reader().readByte();

            if (version == 0) {
                // The count is a signed byte, so 127 at most; a negative count throws
                // NegativeArraySizeException, which the catch below misses.
                short[] dat = new short[resourceSource.reader().readByte()];
                for (int i = 0; i < dat.length; i++) {
                    dat[i] = resourceSource.reader().readShort();
                }

                byte stageResourceCount = resourceSource.reader().readByte();
                int startValue = resourceSource.reader().readInt();
                short radius = resourceSource.reader().readShort();

                ShortArrayOps.get().transform(dat, stageResourceCount, startValue, radius);
            } else if (version == 1) {
                short[] dat = new short[resourceSource.reader().readByte()];
                for (int i = 0; i < dat.length; i++) {
                    dat[i] = resourceSource.reader().readShort();
                }
                ShortArrayOps.get().transform(dat);
            }
        } catch (IOException e) {
            // Failures are only printed, so callers can't detect them.
            e.printStackTrace();
        }
    }

}
