package app.layout;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import layout.DataBuffer;

/**
 * One framed message: its command byte and its payload, written by the sender or read by the
 * handler.
 */
public final class Message {

    public final byte command;
    /**
     * Holds the writer of an outgoing message or the bytes of a received one, depending on the
     * constructor.
     */
    public final DataBuffer buffer;

    /** A message to send: write its payload to writer(). */
    public Message(byte command) {
        this.command = command;
        this.buffer = new DataBuffer(command);
    }

    /** A message received: read its payload from reader(). */
    public Message(byte command, byte[] data) {
        this.command = command;
        // The data holds the payload only; the command and length were read from the frame header.
        this.buffer = new DataBuffer(command, data);
    }

    public final DataOutputStream writer() {
        return buffer.getDataOut();
    }

    /**
     * For received messages; the stream starts at the first payload byte.
     */
    public final DataInputStream reader() {
        return buffer.getDataIn();
    }

    /** The payload written so far. */
    public final byte[] getData() {
        return buffer.toByteArray();
    }

    /**
     * Call when done reading or writing the payload.
     */
    public final void close() {
        buffer.close();
    }
}
