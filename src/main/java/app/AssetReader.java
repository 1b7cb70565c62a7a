package app;

import javax.microedition.rms.RecordStore;

/** Reads resources the game saved on the phone: the first record of the named record store. */
public final class AssetReader {

    /** The bytes stored under name, or null when there is no such store or record. */
    public static byte[] read(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            // Record ids start at 1, so this is the store's first record.
            return store.getRecord(1);
        } catch (Exception e) {
            return null;
        } finally {
            if (store != null) {
                try {
                    // Runs on every path; a failed close is ignored and the bytes read are still
                    // returned.
                    store.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
    }
}
