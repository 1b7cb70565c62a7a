package app;

import app.main.Constants;

public final class PageLayout {

    public final void prepare(final Item item) {
        bindItem(item);
        ready = true;
    }

    /**
     * Unlike the one-argument form, this leaves ready as it was.
     */
    public final void prepare(final Item item, final int start, final int end) {
        bindItem(item);

        startIndex = start;
        endIndex   = end;

        // Pull the end back in steps of two until the span fits the limit.
        while (endIndex + offset > Constants.MAX_SPAN) {
            // Stepping by two keeps endIndex the same parity as end.
            endIndex -= 2;
        }
    }

}
