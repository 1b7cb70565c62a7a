package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Entity updates (message 31) through the incoming-message handler. */
public class EntityUpdateTest {

    private GameCharacter near;
    private GameCharacter far;

    @BeforeClass
    public static void device() throws Exception {
        Emu.init();
    }

    @Before
    public void setUp() {
        // Static list, cleared so each test sees only these two.
        GameScreen.characters.removeAllElements();
        near = new GameCharacter(7, "Bé Mít", 100, 100);
        far = new GameCharacter(8, "Lão Tiều Phu", 100, 100);
        // Only far's target moves away; near's target stays where it stands.
        far.targetX = 400;
        GameScreen.characters.addElement(near);
        GameScreen.characters.addElement(far);
    }

    /**
     * Message 31 body: type and id as one byte each, then each value as a big-endian short.
     */
    private static void send(int type, int id, int[] shorts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(type);
        out.writeByte(id);
        for (int i = 0; i < shorts.length; i++) {
            out.writeShort(shorts[i]);
        }
        DataProvider.create().onMessage(new Message((byte) 31, bytes.toByteArray()));
    }

    @Test
    public void nearEntityWalksToTheNewPosition() throws Exception {
        // 20 px from where it stands: it walks (state 5), and x moves only on updates.
        send(10, 7, new int[] {120, 100});
        assertEquals(5, near.state);
        assertEquals(100, near.x);
        // Ten updates cover the 20 px and leave it idle (state 0).
        for (int i = 0; i < 10; i++) {
            near.update();
        }
        assertEquals(120, near.x);
        assertEquals(0, near.state);
    }

    @Test
    public void entityJumpsOnlyToANewPositionFarFromIt() throws Exception {
        // its old target is far, the new position near: it walks
        send(10, 8, new int[] {150, 90});
        assertEquals(5, far.state);
        assertEquals(100, far.x);
        // its old target is where it stands, the new position far: it jumps
        send(10, 7, new int[] {400, 90});
        assertEquals(2, near.state);
        assertEquals(400, near.x);
        assertEquals(90, near.y);
    }

    @Test
    public void containerIsFilled() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Two slots as (template id, amount): 441 with 9, then -1 for an empty one. A flag byte
        // follows.
        out.writeByte(13);
        out.writeByte(7);
        out.writeByte(2);
        out.writeInt(441);
        out.writeInt(9);
        out.writeInt(-1);
        out.writeInt(0);
        out.writeByte(1);
        DataProvider.create().onMessage(new Message((byte) 31, bytes.toByteArray()));
        assertEquals(441, near.containers[3][0].template.id);
        // The empty slot is the shared Item.none() instance, hence assertSame.
        assertSame(Item.none(), near.containers[3][1]);
        assertEquals(9, near.amounts[3][0]);
        assertEquals(1, near.containerFlags[3]);
    }
}
