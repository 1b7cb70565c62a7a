/*
 * Holds a one-byte tag plus either a byte array to read from or a growable buffer to write into.
 * Which side exists depends on the constructor: the two-argument one sets only the reading
 * streams, the one-byte one only the writing streams, and the no-argument one neither.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class TaggedStream
{
  public byte tag;
  private ByteArrayInputStream input;
  private ByteArrayOutputStream output;
  private DataInputStream dataIn;
  private DataOutputStream dataOut;

  public TaggedStream()
  {
    this.input = null;
    this.output = null;
    this.dataIn = null;
    this.dataOut = null;
  }

  public TaggedStream(byte b)
  {
    this.input = null;
    this.output = null;
    this.dataIn = null;
    this.dataOut = null;
    this.tag = b;
    // Starts with 1024 bytes of capacity and grows as data is written.
    this.output = new ByteArrayOutputStream(1024);
    this.dataOut = new DataOutputStream(this.output);
  }

  public TaggedStream(byte b, byte[] array)
  {
    this.input = null;
    this.output = null;
    this.dataIn = null;
    this.dataOut = null;
    this.tag = b;
    this.input = new ByteArrayInputStream(array);
    this.dataIn = new DataInputStream(this.input);
  }

  public final DataInputStream getDataInput()
  {
    return this.dataIn;
  }

  public final DataOutputStream getDataOutput()
  {
    return this.dataOut;
  }

  /**
   * Only works on an instance built with the one-byte constructor, because output stays null
   * otherwise.
   */
  public final byte[] toByteArray()
  {
    return this.output.toByteArray();
  }

  public final int readInt()
  {
    try
    {
      return this.dataIn.readInt();
    }
    catch(Throwable throwable)
    {
      // Reading past the end rethrows the EOFException unchecked, so callers get it without a
      // throws clause.
      throw sneakyThrow(throwable);
    }
  }

  public final void close()
  {
    try
    {
      // Either side may be null, depending on the constructor, so each is checked before closing.
      if(this.dataIn != null)
      {
        this.dataIn.close();
      }

      if(this.dataOut != null)
      {
        this.dataOut.close();
      }
    }
    catch(IOException iOException)
    {
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
