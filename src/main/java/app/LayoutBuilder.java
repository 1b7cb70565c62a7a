/*
 * Reacts to a lost or failed connection differently depending on the screen. On the game screen it
 * tries server slot 0, then slot 2, marking each in ServerList.tried, saving the choice and
 * restarting the connection, and shows a dialog once neither slot is left. Elsewhere it clears
 * menu and layout state, then shows an unavailable dialog when offline, or restarts the connection
 * and offers retry and cancel.
 */
package app;

import app.layout.NetStatus;
import app.layout.SocketConnection;
import app.main.Constants;
import app.main.GameMidlet;

public final class LayoutBuilder {

    /**
     * resetCount only matters on the online, non-game-screen path, where true clears
     * ServerList.failCount before the options dialog.
     */
    public static void refreshScreen(boolean resetCount) {
        if (Constants.currentScreen.equals(GameScreen.getInstance())) {
            Progress.stop();
            // the waiting panel closes; a connect to the next server opens it again
            ScreenLayout.reset();
            // A null tried array skips server switching and goes straight to the dialog choice.
            if (ServerList.tried != null) {
                // switch to the next server that has not been tried yet
                if (!ServerList.tried[0]) {
                    ServerList.tried[0] = true;
                    ServerList.index = 0;
                    GameMidlet.currentServer = ServerList.servers[ServerList.index];
                    // The chosen index is saved under "svselect"; a start still begins at slot 1,
                    // so the walk reaches every slot.
                    Storage.save("svselect", ServerList.index);
                    Connection.current.restart();
                } else if (!ServerList.tried[2]) {
                    ServerList.tried[2] = true;
                    ServerList.index = 2;
                    GameMidlet.currentServer = ServerList.servers[ServerList.index];
                    Storage.save("svselect", ServerList.index);
                    Connection.current.restart();
                } else if (Storage.load("ImageSource") == null) {
                    Constants.showDialog(Texts.unavailableText, 8885);
                } else {
                    Constants.showDialog(Texts.failedText, 9000);
                }
            } else if (Storage.load("ImageSource") == null) {
                Constants.showDialog(Texts.unavailableText, 8885);
            } else {
                Constants.showDialog(Texts.failedText, 9000);
            }
        } else {
            PopupMenu.active = false;
            Constants.currentLayout = null;
            ServerList.selecting = false;
            if (NetStatus.offline) {
                Constants.showDialog(Texts.unavailableText, 8885);
            } else {
                Connection.connected = false;
                if (Connection.current != null) {
                    Connection.current.restart();
                } else {
                    Connection.current = new Connection();
                }
                // The host comes from ServerList.index, which the game-screen branch may have
                // changed.
                Connection.host = ServerList.hosts[ServerList.index];
                // On the main screen no connecting dialog appears; instead the connection is
                // restarted a second time.
                if (Constants.currentScreen != MainScreen.instance) {
                    Constants.showDialog(new StringBuffer(String.valueOf(Texts.connectingText))
                            .append(Connection.host)
                            .toString(), 888395);
                } else {
                    Connection.current.restart();
                }
                SocketConnection.enabled = false;
                if (resetCount) {
                    ServerList.failCount = 0;
                }
                Constants.showOptionsDialog("Connect fail ",
                        new Command(Texts.retryLabel, Connection.current, 12005, null),
                        new Command(Texts.cancelLabel, Connection.current, 12006, null));
            }
        }
    }
}
