/*
 * Wraps a tag byte with either an in-memory binary writer or a reader over a given byte array,
 * depending on the constructor. Writers fill a growable buffer through getDataOut and take the
 * bytes from toByteArray, which only the one-byte constructor makes possible; readers decode ints
 * from the supplied bytes.
 */
package layout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataBuffer {
    public byte value;
    private ByteArrayOutputStream byteOut = null;
    private DataOutputStream dataOut = null;

    private ByteArrayInputStream input = null;
    private DataInputStream dataIn = null;

    public DataBuffer() {
        super();
    }

    public DataBuffer(byte b) {
        super();
        this.value = b;
        // The buffer starts at 1024 bytes and grows as writes need.
        byteOut = new ByteArrayOutputStream(1024);
        dataOut = new DataOutputStream(byteOut);
    }

    public DataBuffer(byte b, byte[] bytes) {
        super();
        this.value = b;
        input = new ByteArrayInputStream(bytes);
        dataIn = new DataInputStream(input);
    }

    /**
     * @return the dataOut
     */
    public DataOutputStream getDataOut() {
        return dataOut;
    }

    /**
     * @return byte array
     */
    public byte[] toByteArray() {
        return this.byteOut.toByteArray();
    }

    /**
     * @return the next int read from dataIn
     * @see java.io.DataInputStream#readInt()
     */
    public int readInt()  {
        try {
            // Reads four bytes big-endian, so 0,0,1,2 gives 258; fewer than four left raises
            // EOFException, rethrown unchecked.
            return dataIn.readInt();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void close() {
        // Which streams are null depends on the constructor used; close failures are ignored.
        try {
            if (dataIn != null) {
                dataIn.close();
            }
            if (dataOut != null) {
                dataOut.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * @return the dataIn
     */
    public DataInputStream getDataIn() {
        return this.dataIn;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

}
