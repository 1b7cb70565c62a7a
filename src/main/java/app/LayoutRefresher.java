package app;

import app.main.Constants;

public final class LayoutRefresher {

    public final void refresh() {
        // Clears the pending flags before refreshing the linked instance.
        refreshPending = false;
        layoutPending = false;
        peer.refresh();
        // With resetAll, state.current is cleared too and no element is updated; resetSelection
        // only drops the attachments and refreshes the selection.
        if (resetAll) {
            Constants.primary.attached = null;
            state.current = null;
            // secondary may be null, so it is checked before its attachment is cleared.
            if (Constants.secondary != null
                    && Constants.secondary.attached != null) {
                Constants.secondary.attached = null;
            }
        } else if (resetSelection) {
            Constants.primary.attached = null;
            if (Constants.secondary != null
                    && Constants.secondary.attached != null) {
                Constants.secondary.attached = null;
            }
            // Updates the active element and the one at the selected index, if any.
            if (selectedIndex >= 0) {
                // elementAt may return null, so the element is checked before either update runs.
                Element element = (Element) elements.elementAt(selectedIndex);
                if (element != null) {
                    activeElement.update();
                    element.update();
                }
            }
        }
    }

    // Resets the shared static state.
    public static void clears() {
        // Both indices and the count go back to zero together.
        count = 0;
        cachedList = null;
        cachedEntry = null;
        startIndex = 0;
        endIndex = 0;
        pendingEntry = null;
        lastIndex = 0;
    }
}
