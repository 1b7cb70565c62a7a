/*
 * Runs clear, put and remove inside blocks locked on the table itself; Registry keeps its pages in
 * one, and other methods keep Hashtable's behaviour.
 */
package b;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {

    public void clear() {
        synchronized (this) {
            super.clear();
        }
    }

    public Object put(final Object key, final Object value) {
        synchronized (this) {
            return super.put(key, value);
        }
    }

    public Object remove(final Object key) {
        synchronized (this) {
            return super.remove(key);
        }
    }

}
