package b;

import static org.junit.Assert.*;

import org.junit.Test;

public class FlagsTest {

    private static Entry entry(int kind, int count) {
        Entry e = new Entry();
        e.kind = kind;
        e.count = count;
        return e;
    }

    @Test
    public void pruningKeepsOnlyEmptyKindFiveEntries() {
        Registry.entries.removeAllElements();
        Entry kept = entry(5, 0);
        Registry.entries.addElement(entry(5, 2));
        Registry.entries.addElement(entry(3, 0));
        Registry.entries.addElement(kept);
        Registry.entries.addElement(entry(5, 1));
        Flags.pruneEntries();
        assertEquals(1, Registry.entries.size());
        assertSame(kept, Registry.entries.elementAt(0));
    }

    @Test
    public void clearingEmptiesThePendingList() {
        for (int i = 0; i < 4; i++) Registry.pending.addElement(new Integer(i));
        Flags.clearPending();
        assertEquals(0, Registry.pending.size());
    }

    @Test
    public void pagesAreFoundByTheirShortKind() {
        PageInfo page = new PageInfo();
        page.typ = 7;
        Registry.register(page);
        assertSame(page, Registry.get((short) 7));
    }
}
