/*
 * Plain mutable record with no behaviour; other code sets and reads its fields.
 */
package unnamed;

public final class SpriteInfo {
  public boolean visible;
  public String title;
  public String subtitle;
  public boolean selected;
  public int index;
}
