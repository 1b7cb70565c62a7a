package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The zone lists' pruning (ActionFlags) and Task.store's rule. */
public class PruneAndStoreTest {

    @Test
    public void removeCharKeepsOnlyTheZonesBosses() {
        java.util.Vector others = new java.util.Vector();
        GameCharacter boss = new GameCharacter(2, "Boss", 0, 0);
        boss.kind = GameCharacter.KIND_BOSS;
        GameCharacter ranked = new GameCharacter(3, "Boss 2", 0, 0);
        ranked.kind = GameCharacter.KIND_BOSS;
        ranked.priority = 1;
        others.addElement(new GameCharacter(1, "Bé Mít", 0, 0));
        others.addElement(boss);
        others.addElement(ranked);
        // The flag is only needed while setCharacters runs; it is turned off again so other tests
        // get the plain list.
        ActionFlags.removeChar = true;
        GameScreen.setCharacters(others);
        ActionFlags.removeChar = false;
        // The plain character is dropped and the boss with priority 0 ends up last.
        assertEquals(GameScreen.characters.size() - 1, GameScreen.characters.indexOf(boss));
        // The boss with priority 1 is dropped as well; the current player, when one is set, is
        // kept.
        assertEquals(Player.current() != null ? 2 : 1, GameScreen.characters.size());
    }

    @Test
    public void pruneMobsAndItemsEmptiesTheirLists() {
        for (int i = 0; i < 3; i++) {
            Registry.mobs.addElement(new Integer(i));
            Registry.items.addElement(new Integer(i));
        }
        ActionFlags.pruneMobs();
        ActionFlags.pruneItems();
        assertEquals(0, Registry.mobs.size() + Registry.items.size());
    }

    @Test
    public void storeTakesOnlyAPositiveCount() {
        Task task = new Task();
        int[] table = {7};
        // Count 0 is not positive, so count becomes -1.
        task.store(0, table, 3, 4);
        assertEquals(-1, task.count);
        // A positive count is taken along with height 4.
        task.store(2, table, 3, 4);
        assertEquals(2, task.count);
        assertEquals(4, task.height);
    }
}
