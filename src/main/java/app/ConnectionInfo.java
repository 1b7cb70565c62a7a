/*
 * Plain mutable holder of public fields with no behaviour; index starts at -1, the rest default to
 * zero or null.
 */
package app;

public final class ConnectionInfo
{
  public String message;
  public String name;
  public int size;
  public short flags;
  public short code;
  public String title;
  public int count;
  public int index = -1;
  public int limit;
}
