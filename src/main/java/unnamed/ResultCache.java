/*
 * Clears a cache's in-progress state and its results in a fixed order: refresh resets the busy and
 * pending flags, refreshes the linked worker first, then drops the shared and session results.
 * When waiting, it also flushes the journal and the selected entry. Static scratch fields are
 * reset together by clears.
 */
package unnamed;

import main.AppContext;

public final class ResultCache {

  public static int lastIndex;
  public static Entry current;
  public static byte[] buffer;
  public static int counter;
  public static int total;
  public static String header;
  public static int offset;

  public boolean busy;
  public boolean pending;
  public boolean ready;
  public boolean waiting;
  public int index = -1;
  public java.util.Vector elements = new java.util.Vector();
  public ResultCache worker;
  public ResultSlot savedState = new ResultSlot();
  public Entry journal = new Entry();

  public final void refresh() {
    this.busy = false;
    this.pending = false;
    // worker must be non-null, or refresh throws NullPointerException before any result is
    // cleared.
    this.worker.refresh();
    // When ready and waiting are both set, only this branch runs, so no entry is flushed.
    if (this.ready) {
      AppContext.sharedState.result = null;
      this.savedState.snapshot = null;
      if (AppContext.activeSession != null && AppContext.activeSession.result != null) {
        AppContext.activeSession.result = null;
      }
    } else if (this.waiting) {
      AppContext.sharedState.result = null;
      if (AppContext.activeSession != null && AppContext.activeSession.result != null) {
        AppContext.activeSession.result = null;
      }
      // An index of -1 means no entry is selected; elementAt throws if index is at or past the
      // vector's size.
      if (this.index >= 0) {
        Entry entry = (Entry)this.elements.elementAt(this.index);
        if (entry != null) {
          this.journal.flush();
          entry.flush();
        }
      }
    }
  }

  public static void clears() {
    lastIndex = 0;
    current = null;
    buffer = null;
    counter = 0;
    total = 0;
    header = null;
    offset = 0;
  }
}
