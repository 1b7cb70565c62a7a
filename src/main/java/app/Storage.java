package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Small settings kept in MIDP record stores, one store per name holding one record.
 */
public final class Storage {

    /**
     * The int is stored as four big-endian bytes, the record that load returns.
     */
    public static void save(String name, int value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DataOutputStream(bytes).writeInt(value);
            save(name, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void save(String name, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            // Each store keeps one record, and record ids start at 1, so a later save overwrites
            // it instead of adding a second.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The record saved under the name, or null when there is none. */
    public static byte[] load(String name) {
        try {
            // With false, a name never saved throws here, and load returns null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}
