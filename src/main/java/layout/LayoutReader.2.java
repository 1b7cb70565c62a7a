package layout;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class LayoutReader {

  public final void load(String path) {
    DataInputStream stream;
    try {
      stream = new DataInputStream(StreamSource.open(path));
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
      stream = new DataInputStream(StreamSource.open(path));
    } catch (Exception e) {
      return;
    }
    load(stream);
  }
}
