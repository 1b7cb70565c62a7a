/*
 * Wraps a socket connection and sends framed messages over it. The address-and-port constructor
 * opens the socket and hands out its data streams. The no-argument constructor builds a client
 * that owns a TaskQueue, starts a ClientWorker thread on connect and queues incoming messages
 * through onData. writeMessage sends each message as a command byte, a two-byte big-endian length
 * and the payload, XORed with keyBytes while encrypting is set. closeAll resets the key, flags and
 * streams so that connect can run again.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketClient implements ClientListener {
    private SocketConnection socket;

    /**
     * If opening fails the error is printed and thrown on to the caller (the connect task).
     */
    public SocketClient(final String address, final int port) throws IOException {
        try {
            socket = (SocketConnection) Connector.open(
                new StringBuffer()
                    .append("socket://")
                    .append(address)
                    .append(":")
                    .append(port)
                    .toString()
            );
        } catch (IOException thrown) {
            thrown.printStackTrace();
            throw thrown;
        }
    }

    public final void close() {
        try {
            socket.close();
        } catch (IOException thrown) {
            thrown.printStackTrace();
        }
    }

    /**
     * Each call opens a new data stream from the socket; a failure is printed and then rethrown to
     * the caller.
     */
    public final DataOutputStream openOutput() throws IOException {
        DataOutputStream output = null;
        try {
            output = socket.openDataOutputStream();
            return output;
        } catch (IOException thrown) {
            thrown.printStackTrace();
            throw thrown;
        }
    }

    public final DataInputStream openInput() throws IOException {
        DataInputStream input = null;
        try {
            input = socket.openDataInputStream();
            return input;
        } catch (IOException thrown) {
            thrown.printStackTrace();
            throw thrown;
        }
    }

  /**
   * Shared client objects are created once in the static initializer and dropped by clears;
   * getInstance and getDefault return them.
   */
  private static SocketClient instance;
  private TaskQueue state;
  private ClientHandler handler;
  private static SocketClient defaultInstance;
  public Thread sender;
  public boolean running;
  public boolean connectedFlag;
  public boolean initialized = true;
  public DataInputStream input;
  private DataOutputStream output;
  /**
   * Must be non-null and non-empty whenever encrypting is true or decodeByte is called, or the
   * array indexing fails; closeAll sets it back to null.
   */
  public byte[] keyBytes;
  // when set, outgoing bytes are XORed with the rotating key
  boolean encrypting;
  private Thread connectThread;
  private static int counter;
  public static boolean debug;
  // total number of bytes written
  public int bytesSent;
  // key position used by decodeByte
  private byte lastKeyIndex;
  long lastActivity;
  // key position used when sending
  private byte keyIndex;
  
  public SocketClient connection;

  static {
    Static.regClass(37);
    cinitclone();
  }
  
  public static void cinitclone() {
    instance = new SocketClient();
    defaultInstance = new SocketClient();
  }

  public SocketClient()
  {
    state = new TaskQueue(this);
    keyBytes = null;
  }

  /**
   * Encodes one outgoing byte with the current key byte, then advances keyIndex and wraps it to
   * the key start: with a 4-byte key the index runs 0, 1, 2, 3, and then 4 becomes 0.
   */
  private byte nextKeyByte(byte b)
  {
    byte keyByte = keyBytes[keyIndex];
    keyIndex = (byte) (keyIndex + 1);
    byte result = (byte) ((keyByte & 0xff) ^ (b & 0xff));
    if (keyIndex >= keyBytes.length) keyIndex = (byte) (keyIndex % keyBytes.length);
    return result;
  }

  /**
   * Same XOR as nextKeyByte but steps lastKeyIndex, so decoding received bytes advances separately
   * from encoding sent ones.
   */
  static byte decodeByte(SocketClient client, byte b)
  {
    byte keyByte = client.keyBytes[client.lastKeyIndex];
    client.lastKeyIndex = (byte) (client.lastKeyIndex + 1);
    byte result = (byte) ((keyByte & 0xff) ^ (b & 0xff));
    if (client.lastKeyIndex >= client.keyBytes.length) client.lastKeyIndex = (byte) (client.lastKeyIndex % client.keyBytes.length);
    return result;
  }

  public static SocketClient getInstance()
  {
    return instance;
  }
  
  static ClientHandler getHandler(SocketClient client)
  {
    return client.handler;
  }

  static void setHandler(SocketClient client, ClientHandler handler)
  {
    client.handler = handler;
  }

  static void sendMessage(SocketClient client, Message message)
  {
    client.writeMessage(message);
  }

  static void setOutput(SocketClient client, DataOutputStream stream)
  {
    client.output = stream;
  }

  static TaskQueue getStateOf(SocketClient client)
  {
    return client.state;
  }
  
  public static SocketClient getDefault()
  {
    return defaultInstance;
  }

  // writes command byte, 16-bit length and payload
  private void writeMessage(Message message)
  {
    int i = 0;
    // Held for the whole frame so that bytes from concurrent senders never interleave and the key
    // position advances in step with the bytes written.
    synchronized (this) {
      byte[] data = message.getData();
      
      try {
        if (encrypting)
        {
          // Every byte, the command included, uses up one key position, so the receiver must
          // decode in exactly this order.
          byte b = nextKeyByte(message.command);
          
          output.writeByte(b);
        }
        else {
          output.writeByte(message.command);
        }
        if (data != null)
        {
          int len = data.length;
          if (encrypting)
          {
            // Writes the high byte first, then the low byte, matching writeShort's big-endian
            // order; a 300-byte payload gives 1 and 44.
            byte b = nextKeyByte((byte) (len >> 8));
            output.writeByte(b);
            
            b = nextKeyByte((byte) len);
            output.writeByte(b);
          }
          else
          {
            output.writeShort(len);
          }
          
          if (encrypting)
          {
            // The payload array is encrypted in place, so the message's data no longer holds the
            // plain bytes afterwards.
            for (; i < data.length; i++)
            {
              data[i] = nextKeyByte(data[i]);
            }
          }
          
          output.write(data);
          
          // Counts the payload length plus 5 for each message.
          bytesSent += data.length + 5;
        }
        else
        {
          // A null payload goes out as a zero length with no body; under encryption the two zero
          // bytes still use up key positions.
          if (encrypting)
          {
            output.writeByte(nextKeyByte((byte) 0));
            output.writeByte(nextKeyByte((byte) 0));
          }
          else
          {
            output.writeShort(0);
          }
          
          bytesSent += 5;
        }
        output.flush();
      }
      catch (IOException e)
      {
        // Write failures are only printed and not rethrown, so callers get no signal of a broken
        // stream from here.
        e.printStackTrace();
      }
    }
  }

  private void closeAll()
  {
    // Resetting both key positions lets a new connection start encrypting and decoding from the
    // key's first byte.
    keyBytes = null;
    lastKeyIndex = 0;
    keyIndex = 0;
    try {
      running = false;
      connectedFlag = false;
      if (handler != null)
      {
        handler.close();
        handler = null;
      }
      if (output != null)
      {
        output.close();
        output = null;
      }
      if (input != null)
      {
        input.close();
        input = null;
      }
      sender = null;
     
      
      // NetState.status is changed only while initialized is set: connect sets it to -1 and
      // closing sets it back to 0.
      if (initialized) {
        NetState.status = 0;
      }

      System.gc();
    } catch (Exception ex) { ex.printStackTrace(); }
  }

 static void stopClient(SocketClient client) {
	   client.closeAll();
	  }
 public final void stop()
 {
	  closeAll();
	 }
  
  @Override
  public final void onData(Message message)
  {
    // Counts every message received across instances since the last call to clears.
    counter += 1;
    state.add(message);
  }

  public final void connect(String ip, int port)
  {
	  System.out.println("Connect to : ip = " + ip + "-- port = " + port);
    // A connect call is ignored while a run is active or the client is connected.
    if ((running) || (connectedFlag))
      return;
    if (initialized) NetState.status = -1;
    // Each connection starts unencrypted, and the handler is cleared before the worker thread
    // starts.
    encrypting = false;

    handler = null;
    connectThread = new Thread(new ClientWorker(this, ip, port));
    connectThread.start();
  }

  public final void clearAll() {
    // Drops every queued incoming message without processing it.
    TaskQueue.getQueue(state).removeAllElements();
  }

  /**
   * Releases both shared instances and resets the static state; getInstance returns null until
   * cinitclone runs again.
   */
  public static void clears() {
    instance = null;
    defaultInstance = null;
    debug = false;
    counter = 0;
  }
}
