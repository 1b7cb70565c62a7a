package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import main.AppContext;

import org.junit.Test;

/** Job 20, copy U: the ship flies across and then asks the server for the next scene (-105). */
public class ShipSceneTest {

    @Test
    public void travelEndsWithNextSceneRequest() throws Exception {
        Emu.init();
        AppContext.width = 240;
        AppContext.height = 320;
        Vector queue = TaskQueue.getQueue(SocketClient.getStateOf(SocketClient.getInstance()));
        queue.removeAllElements();
        ShipScene scene = new ShipScene();
        scene.mode = 1;
        scene.travelDuration = 10;
        scene.reset();
        for (int i = 0; i < 74; i++) {
            scene.update();
        }
        assertEquals(0, queue.size());
        scene.update();
        assertEquals(1, queue.size());
        assertEquals(-105, ((Message) queue.elementAt(0)).command);
        scene.update();
        assertEquals(1, queue.size());
    }

    @Test
    public void boostNeedsAnItem() throws Exception {
        Emu.init();
        Player.setCurrent(new Player(1, "a", 0, 0));
        ShipScene scene = new ShipScene();
        scene.onAction(1, null);
        assertEquals(Texts.confirmPrompt, ConfirmDialog.text);
        scene.onAction(2, null);
        assertEquals(Texts.confirmPrompt, ConfirmDialog.text);
        Player.current().bag = new Item[] {new Item(1)};
        scene.reset();
        assertEquals(Texts.continuePrompt, scene.pendingAction.name);
        ConfirmDialog.yes.perform();
        assertNull(ConfirmDialog.text);
        assertNull(scene.pendingAction);
    }
}
