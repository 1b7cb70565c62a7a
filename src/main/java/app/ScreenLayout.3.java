package app;

import app.main.Constants;

public final class ScreenLayout
        implements LayoutListener
{
    /* compute the full screen layout */
    public final void computeLayout()
    {
        bufferSize = 100;
        if(Constants.limit == 128)
        {
            bufferSize = 128;
        }

        int len;

        if(Tables.entries != null)
        {
            names = new String[]{ Tables.label };

            if(Columns.count == 1)
            {
                len = names.length;
            }
            else
            {
                // When there are several columns, len counts the measured pieces of the label, not
                // names.
                String[] multColumn = Layouts.column.measure(Tables.label, 120);
                len = multColumn.length;
            }
        }
        else
        {
            names = Layouts.row.measure(Tables.label, bufferSize - 10);
            len = names.length;
        }
        rowHeight = 7;
        // With bufferSize 100 this gives -51; with 128 it gives -65.
        offset = 0 - bufferSize / 2 - 1;
        // For len 3, 7-15-36-15 = -59.
        startX = rowHeight - 15 - len * 12 - 15;
        spacing = (Tables.entries != null ? 30 : 0) + (bufferSize + 2);
        // Twelve per name plus one extra row; for len 2 with entries present, 3*12+1+5 = 42.
        totalHeight = (len + 1) * 12 + 1 +
                      (Tables.entries != null ? 5 : 0);
    }

    public static void clears()
    {
        cache = null;
    }
}
