package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One framed message: its command byte and its payload in a TaggedStream, written before sending
 * or read by the handler.
 */
public final class Message {

    public final byte command;
    public final TaggedStream stream;

    /** A message to send: write its payload to writer(). */
    public Message(int command) {
        // Only the low 8 bits of the command are kept; for example, 300 becomes 44.
        this.command = (byte) command;
        this.stream = new TaggedStream(this.command);
    }

    /** A message received: read its payload from getInput(). */
    public Message(byte command, byte[] data) {
        this.command = command;
        this.stream = new TaggedStream(command, data);
    }

    public final DataOutputStream writer() {
        return stream.getDataOutput();
    }

    public final DataInputStream getInput() {
        return stream.getDataInput();
    }

    /** The payload written so far. */
    public final byte[] getData() {
        return stream.toByteArray();
    }

    public final void release() {
        stream.close();
    }
}
