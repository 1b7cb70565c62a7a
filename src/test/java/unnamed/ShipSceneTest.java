package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import main.AppContext;

import org.junit.Test;

/** The travel scene the stand-in sends; the boost is confirmed in the dialog; at the end -105 brings the next map. */
public class ShipSceneTest {

    @Test(timeout = 20000)
    public void boostedTravelEndsOnTheServersNextMap() throws Exception {
        Online.login();
        AppContext.width = 240;
        AppContext.height = 320;
        // what the stand-in sends a knocked-out player
        GameState.getInstance().data.onMessage(new Message((byte) 33, new byte[0]));
        ShipScene scene = ShipScene.getInstance();
        assertSame(scene, GameScreen.current);
        assertEquals(Texts.continuePrompt, scene.pendingAction.name);
        // Key 12 on the continue prompt opens the boost dialog.
        AppContext.keys[12] = true;
        scene.update();
        MenuPanel dialog = MenuPanel.get();
        assertSame(dialog, GameScreen.current);
        // Key 12 again confirms the boost and makes the scene current again.
        AppContext.keys[12] = true;
        dialog.update();
        assertSame(scene, GameScreen.current);
        // Sixty updates run the boosted travel out; its end brings the server's next map.
        for (int i = 0; i < 60; i++) {
            scene.update();
        }
        // Waits until the new map name has come and the first map's zone 0 character is gone.
        for (int i = 0; i < 500 && (!"Đồi Hoa Cúc".equals(GameMap.currentName)
                || GameScreen.findCharacter(1) != null); i++) {
            Thread.sleep(10);
        }
        assertEquals("Đồi Hoa Cúc", GameMap.currentName);
        // the first map's zone 0 character stayed behind: the new zone's characters came
        assertEquals(null, GameScreen.findCharacter(1));
        assertSame(GameScreen.getInstance(), GameScreen.current);
    }

    @Test
    public void withoutItemsTheBoostIsNotTakenAndTheDialogStays() throws Exception {
        Emu.init();
        AppContext.width = 240;
        AppContext.height = 320;
        Player.setCurrent(new Player(1, "a", 0, 0));
        ShipScene scene = new ShipScene();
        scene.travelDuration = 10;
        scene.switchToMe();
        // For a fresh player neither action 1 nor action 2 gets past the dialog.
        scene.onAction(1, null);
        assertSame(MenuPanel.get(), GameScreen.current);
        scene.onAction(2, null);
        assertSame(MenuPanel.get(), GameScreen.current);
    }
}
