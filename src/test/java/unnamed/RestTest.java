package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 29, copy U: rules of the classes the jobs rest on. */
public class RestTest {

    private static Entry entry(int kind, int priority) {
        Entry entry = new Entry();
        entry.kind = kind;
        entry.priority = priority;
        return entry;
    }

    @Test
    public void pruneKeepsOnlyKindFiveWithoutPriority() {
        Registry.entries.removeAllElements();
        Registry.entries.addElement(entry(1, 0));
        Registry.entries.addElement(entry(5, 2));
        Registry.entries.addElement(entry(5, 0));
        ActionFlags.pruneEntries();
        assertEquals(1, Registry.entries.size());
        assertEquals(5, ((Entry) Registry.entries.elementAt(0)).kind);
    }

    @Test
    public void storeTakesOnlyAPositiveCount() {
        Task task = new Task();
        int[] table = {7};
        task.store(0, table, 3, 4);
        assertEquals(-1, task.count);
        task.store(2, table, 3, 4);
        assertEquals(2, task.count);
        assertEquals(4, task.height);
    }
}
