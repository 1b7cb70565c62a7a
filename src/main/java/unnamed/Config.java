/*
 * Holds shared static integers and a palette, set by cinitclone during class initialization and
 * reset to zero and null by clears, plus instance fields describing a labelled, timed entry with a
 * handler.
 */
package unnamed;

public final class Config {
   public static int step;
   public static int offset;
   public static int width;
   public static int height;
   public static int border;
   public static int[] palette;
   public static int total;

   static {
      Static.regClass(69);
      // Because cinitclone is public, calling it again later restores these starting values after
      // clears has zeroed them.
      cinitclone();
   }

   public static void cinitclone() {
      width = 17;
      height = 24;
      total = 33;
      offset = 36;
      border = 40;
      step = 3;
      palette = new int[]{1618168, 1938102, 43488, 16316528, 1628316, 3270903, 3576979, 6999725, 14594155, 8562616, 16026508, 1052688, 13952747, 15268088, 1628316, 2631752, 4079166};
   }

   public static void clears() {
      step = 0;
      offset = 0;
      width = 0;
      height = 0;
      border = 0;
      // Once this runs, palette is null, so code that indexes it must wait until cinitclone runs
      // again.
      palette = null;
      total = 0;
   }

    public int boxWidth;
    public boolean enabled;
    public String label;
    public int limit;
    public long startTime;
    public long endTime;
    public boolean active;
    public int priority;
    public Handler handler;

    public Config() {
    }

    public Config(String label) {
        this.limit = 70;
        this.label = label;
        this.limit = 20;
    }
}
