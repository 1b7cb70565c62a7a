package b;

public final class LineLayoutRenderer
{
    public final void renderLines(RenderContext graphics) {
        // Nothing is drawn while the page list is both empty and ready.
        if (PageSource.getPages().empty && PageSource.getPages().ready) {
            return;
        }

        // Go back to the untranslated origin, then apply the horizontal scroll.
        graphics.translate(-graphics.getWidth(), -graphics.getHeight());
        // Only the horizontal scroll is applied, so rows stay at fixed vertical positions while
        // shifting left as offsetX grows.
        graphics.translate(-offsetX, 0);

        for (int row = 0; row < entries.size(); ++row) {
            // The split row draws its background with topMargin and its text with Renderer.target;
            // every other row uses leftMargin and altTarget.
            if (row == splitRow) {
                graphics.draw(topMargin, baseX + scaleX * row + 1, rowY[row] + 1, 0);
            } else {
                graphics.draw(leftMargin, baseX + scaleX * row + 1, rowY[row] + 1, 0);
            }

            String[] lines = ((LineEntry) entries.elementAt(row)).lines;
            // An entry without wrapped lines falls back to its single text, so it still renders as
            // one line.
            if (lines == null) {
                lines = new String[] { ((LineEntry) entries.elementAt(row)).text };
            }

            // Centre the block of 14-pixel lines vertically inside the row.
            int y = rowY[row] + (rowHeight - lines.length * 14) / 2 + 1;
            for (int line = 0; line < lines.length; ++line) {
                if (row == splitRow) {
                    Renderer.target.drawText(graphics, lines[line],
                            scaleX / 2 + (baseX + scaleX * row), y + line * 14, 2);
                } else {
                    Renderer.altTarget.drawText(graphics, lines[line],
                            scaleX / 2 + (baseX + scaleX * row), y + line * 14, 2);
                }
            }
        }

        graphics.translate(-graphics.getWidth(), -graphics.getHeight());
    }
}
