package unnamed;

import main.GameMidlet;

/**
 * Loads the game from the server: takes the server of the remote config's [server] part
 * (RemoteConfig.useServer), connects the session to GameMidlet.serverHost / serverPort and
 * logs in under the name set by the game.name property (default "nguoichoi"); the login waits in
 * the send queue until the key is exchanged. It starts the limit watcher.
 */
public final class Loader {

    public static void load() {
        // The server is chosen first so serverHost and serverPort hold it when connect reads them.
        RemoteConfig.useServer();
        SocketClient.getInstance().connect(GameMidlet.serverHost, GameMidlet.serverPort);
        // The login is sent before the key exchange ends and waits in the queue.
        Service.getInstance().login(System.getProperty("game.name", "nguoichoi"));
        // running is set before the watcher thread starts.
        GameTicker.running = true;
        new GameTicker().start();
    }
}
