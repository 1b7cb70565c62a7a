package b;

import app.GameFont;
import app.GameGraphics;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class LineLayoutRenderer
{
    /** The tabs (LineEntry), left to right. */
    public Vector entries;
    /** Backgrounds of a tab and of the chosen tab. */
    public Image tabImage;
    public Image chosenTabImage;
    /** Left edge of the row, width and height of a tab, and the top of each tab. */
    public int baseX;
    public int tabWidth;
    public int tabHeight;
    public int[] rowY;
    /** The chosen tab, and how far the row is scrolled left. */
    public int selected;
    public int offsetX;

    /**
     * A row of tabs of width tabWidth and height tabHeight at (x, y); texts too wide for a tab
     * are broken into lines, and the row is scrolled so the chosen tab shows within viewWidth.
     */
    public LineLayoutRenderer(String[] texts, int selected, int x, int y, int tabWidth, int tabHeight,
            int viewWidth, Image tab, Image chosenTab) {
        entries = new Vector();
        rowY = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            LineEntry entry = new LineEntry(texts[i]);
            if (GameFont.regular.stringWidth(texts[i]) > tabWidth - 4) {
                entry.lines = GameFont.regular.splitToLines(texts[i], tabWidth - 4);
            }
            entries.addElement(entry);
            rowY[i] = y;
        }
        baseX = x;
        this.tabWidth = tabWidth;
        this.tabHeight = tabHeight;
        this.selected = selected;
        tabImage = tab;
        chosenTabImage = chosenTab;
        offsetX = x + (selected + 1) * tabWidth - viewWidth;
        if (offsetX < 0) {
            offsetX = 0;
        }
    }

    public final void renderLines(GameGraphics graphics) {
        // Nothing is drawn while the page list is both empty and ready.
        if (PageSource.getPages().empty && PageSource.getPages().ready) {
            return;
        }

        // Go back to the untranslated origin, then apply the horizontal scroll.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // Only the horizontal scroll is applied, so rows stay at fixed vertical positions while
        // shifting left as offsetX grows.
        graphics.translate(-offsetX, 0);

        for (int row = 0; row < entries.size(); ++row) {
            // The chosen tab draws its background with chosenTabImage and its text in bold;
            // every other tab uses tabImage and the regular font.
            if (row == selected) {
                graphics.drawImage(chosenTabImage, baseX + tabWidth * row + 1, rowY[row] + 1, 0);
            } else {
                graphics.drawImage(tabImage, baseX + tabWidth * row + 1, rowY[row] + 1, 0);
            }

            String[] lines = ((LineEntry) entries.elementAt(row)).lines;
            // An entry without wrapped lines falls back to its single text, so it still renders as
            // one line.
            if (lines == null) {
                lines = new String[] { ((LineEntry) entries.elementAt(row)).text };
            }

            // Centre the block of 14-pixel lines vertically inside the row.
            int y = rowY[row] + (tabHeight - lines.length * 14) / 2 + 1;
            for (int line = 0; line < lines.length; ++line) {
                if (row == selected) {
                    GameFont.bold.drawString(graphics, lines[line],
                            tabWidth / 2 + (baseX + tabWidth * row), y + line * 14, 2);
                } else {
                    GameFont.regular.drawString(graphics, lines[line],
                            tabWidth / 2 + (baseX + tabWidth * row), y + line * 14, 2);
                }
            }
        }

        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    }
}
