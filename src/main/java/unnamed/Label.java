/*
 * Mutable record of text, position and counters; its constructor sets tag and label to empty
 * strings rather than null, and speed to 50.
 */
package unnamed;

public final class Label {
   public String text;
   public String label;
   public int x;
   public int y;
   public int speed;
   public String name;
   public int depth;
   public int index;

   public int count;
   public int level;

   public String tag;

   public Label() {
      this.tag = "";
      this.label = "";
      this.count = 0;
      this.speed = 50;
      this.index = 0;
   }
}
