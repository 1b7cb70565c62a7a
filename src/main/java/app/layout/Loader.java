package app.layout;

import javax.microedition.rms.RecordStore;

/**
 * On/off settings kept on the phone, one record store per setting.
 */
public final class Loader {

    /** Whether the setting is on: its store's first record starts with 1. */
    public static boolean check(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getRecord(1);
            return data != null && data.length > 0 && data[0] == 1;
        } catch (Exception e) {
            // no such store yet: the setting is off
            return false;
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
    }

    /** Turns the setting on or off. */
    public static void save(String name, boolean on) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            byte[] data = new byte[] {(byte) (on ? 1 : 0)};
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, 1);
            } else {
                store.setRecord(1, data, 0, 1);
            }
        } catch (Exception e) {
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
    }
}
