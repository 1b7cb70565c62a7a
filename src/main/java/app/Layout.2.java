package app;

import app.main.Constants;

public final class Layout {
  public int bottom;

  public int left;

  public int weight;

  public short scale;

  public int width;

  public int height;

  public int rows;

  public int columns;

  public int spacing;

  public int right;

  public int top;

  int offset;

  public int padding;

  int[] sizes;

  public int margin;

  public int count;

  public Layout() {
    new Initializer();
    top = -1;
    bottom = 0;
    right = 0;
    // The array is stored by reference when replaced in configure.
    sizes = new int[] { 0, 1, 2, 1 };
    count = Values.between(0, 3);
  }

  public final void arrange() {
    int rowCount = rows;
    int columnCount = columns;
    // one extra column while the counter's last digit is above 5
    int extra = (Constants.ticks % 10 > 5) ? 1 : 0;
    // Passes 60 and 1 as fixed arguments, and widens the column count by 3 plus the extra column,
    // so 4 columns give 7, or 8 when the tick's last digit is 6 to 9.
    LayoutEngine.apply(60, rowCount, extra + (columnCount + 3), 1);
  }

  public final void configure(int top, int[] sizes, int bottom, int right) {
    // Only a positive top replaces the settings; otherwise all four fields keep their values, so a
    // top of zero or below is ignored.
    if (top > 0) {
      this.top = top;
      this.sizes = sizes;
      this.bottom = bottom;
      this.right = right;
    }
  }
}
