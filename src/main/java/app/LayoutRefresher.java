package app;

import app.main.Constants;
import app.layout.SocketConnection;
import app.layout.Static;

import java.util.Vector;

public final class LayoutRefresher {

    // the list this refresher keeps: its elements, the selected one and the active one
    public Vector elements = new Vector();
    public int selectedIndex = -1;
    public Element activeElement;
    // the info line refreshed with it, and the one whose current text a full reset drops
    public LayoutBuffer peer;
    public LayoutBuffer state;
    public boolean resetAll;
    public boolean resetSelection;
    public boolean refreshPending;
    public boolean layoutPending;

    // the shared cursor over the cached list
    public static int count;
    public static Vector cachedList;
    public static Element cachedEntry;
    public static Element pendingEntry;
    public static int startIndex;
    public static int endIndex;
    public static int lastIndex;

    static {
        Static.regClass(366);
        cinitclone();
    }

    public static void cinitclone() {
        cachedList = new Vector();
    }

    public final void refresh() {
        // Clears the pending flags before refreshing the linked instance.
        refreshPending = false;
        layoutPending = false;
        peer.refresh();
        // With resetAll, state.current is cleared too and no element is updated; resetSelection
        // only drops the attachments and refreshes the selection.
        if (resetAll) {
            SocketConnection.getInstance().attached = null;
            state.current = null;
            // secondary may be null, so it is checked before its attachment is cleared.
            if (SocketConnection.getSecondInstance() != null
                    && SocketConnection.getSecondInstance().attached != null) {
                SocketConnection.getSecondInstance().attached = null;
            }
        } else if (resetSelection) {
            SocketConnection.getInstance().attached = null;
            if (SocketConnection.getSecondInstance() != null
                    && SocketConnection.getSecondInstance().attached != null) {
                SocketConnection.getSecondInstance().attached = null;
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
