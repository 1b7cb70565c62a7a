package b;

import static org.junit.Assert.*;

import app.TestDevice;

import layout.Mobs;

import org.junit.Test;

public class FlagsTest {

    static {
        // as the MIDlet is started with -DRemoveMob=true
        System.setProperty("RemoveMob", "true");
    }

    private static Entry entry(int kind, int count) {
        Entry e = new Entry();
        e.kind = kind;
        e.count = count;
        return e;
    }

    @Test
    public void pruningKeepsOnlyEmptyKindFiveEntries() {
        // Cleared first, since the registry is static.
        Registry.entries.removeAllElements();
        Entry kept = entry(5, 0);
        // Kind 5 entries with a count, and another kind with none, surround the one kept.
        Registry.entries.addElement(entry(5, 2));
        Registry.entries.addElement(entry(3, 0));
        Registry.entries.addElement(kept);
        Registry.entries.addElement(entry(5, 1));
        Flags.pruneEntries();
        assertEquals(1, Registry.entries.size());
        // assertSame: the surviving entry is the kept object itself.
        assertSame(kept, Registry.entries.elementAt(0));
    }

    @Test
    public void removeMobClearsTheMobsTheServerSends() throws Exception {
        TestDevice.init();
        Mobs.set(new int[] {1, 2, 3}, new int[] {0, 1, 2}, new int[] {10, 20, 30}, new int[] {5, 5, 5},
                new int[] {50, 60, 70}, new int[] {100, 100, 100}, new boolean[3]);
        // Three mobs are given, and with RemoveMob set none stays.
        assertEquals(0, Mobs.list.size());
    }
}
