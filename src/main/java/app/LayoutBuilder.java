package app;

import app.main.Constants;
import app.main.GameMidlet;

public final class LayoutBuilder {

    /**
     * Only the main screen walks the server fallback list; other screens go straight to a
     * reconnect. resetCount only matters on that reconnect path.
     */
    public static void refreshScreen(boolean resetCount) {
        if (Constants.currentScreen.equals(ScreenIds.MAIN)) {
            Progress.stop();
            if (ServerList.tried != null) {
                // switch to the next server that has not been tried yet
                if (!ServerList.tried[0]) {
                    ServerList.tried[0] = true;
                    ServerList.index = 0;
                    GameMidlet.currentState = ServerList.states[ServerList.index];
                    // The chosen index is saved under "svselect" so the same server slot is used
                    // on the next start.
                    Storage.save("svselect", ServerList.index);
                    Constants.resetTimer();
                } else if (!ServerList.tried[2]) {
                    ServerList.tried[2] = true;
                    ServerList.index = 2;
                    GameMidlet.currentState = ServerList.states[ServerList.index];
                    Storage.save("svselect", ServerList.index);
                    Constants.resetTimer();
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
            Screens.getMenu().hide();
            Screens.getPopup().hide();
            ServerList.selecting = false;
            if (NetworkState.offline) {
                Constants.showDialog(Texts.unavailableText, 8885);
            } else {
                Connection.connected = false;
                if (Constants.connection != null) {
                    Constants.worker.restart();
                } else {
                    Constants.connection = new Connection();
                }
                // The host is read after the connection object exists, from the current
                // ServerList.index.
                Connection.host = ServerList.hosts[ServerList.index];
                if (Constants.currentScreen != Constants.defaultSource) {
                    Constants.showDialog(new StringBuffer(String.valueOf(Texts.connectingText))
                            .append(Connection.host)
                            .toString(), 888395);
                } else {
                    Constants.worker.restart();
                }
                Session.active = false;
                if (resetCount) {
                    ServerList.failCount = 0;
                }
                // This retry/cancel prompt appears on every online reconnect, after any connecting
                // dialog.
                Constants.showOptionsDialog("Connect fail ",
                        new ErrorText(Texts.retryLabel, 12005),
                        new ErrorText(Texts.cancelLabel, 12006));
            }
        }
    }
}
