package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.AppContext;
import main.GameMidlet;
import stubs.StandIn;

/** The config text from the stand-in's HTTP port: its [server] part, its [notify] notice shown once. */
public class RemoteConfigTest {

    @Test
    public void takesServerAndShowsTheNoticeOnce() throws Exception {
        StandIn server = new StandIn();
        try {
            System.setProperty("config.url", "http://127.0.0.1:" + server.httpPort + "/");
            RemoteConfig.clears();
            RemoteConfig.cinitclone();
            assertTrue(RemoteConfig.serverContent.startsWith("Máy chủ thử:127.0.0.1:"));
            // With game.port cleared, useServer takes host and port from the config's server line;
            // the property is set again afterwards.
            System.clearProperty("game.port");
            RemoteConfig.useServer();
            System.setProperty("game.port", String.valueOf(server.port));
            assertEquals("127.0.0.1", GameMidlet.serverHost);
            assertEquals(server.port, GameMidlet.serverPort);

            PopupMenuTest.screen();
            GameScreen game = GameScreen.getInstance();
            GameScreen.current = game;
            AppContext.tick = 50;
            RemoteConfig.refresh();
            // The notify notice opens as Sender.view; its middle button, id 1001, returns to the
            // game screen.
            assertSame(Sender.view, GameScreen.current);
            assertEquals(1001, Sender.view.middleButton.id);
            Sender.view.middleButton.perform();
            assertSame(game, GameScreen.current);
            // A second refresh does not show the notice again.
            RemoteConfig.refresh();
            assertSame(game, GameScreen.current);
        } finally {
            server.stop();
            System.clearProperty("config.url");
        }
    }
}
