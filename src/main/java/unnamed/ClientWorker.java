package unnamed;

/**
 * The connect task: opens the socket, starts the reader and the send loop, then sends the key
 * request (-27) in plain bytes. A failed connect closes the session and tells the handler.
 */
final class ClientWorker implements Runnable {

    private final SocketClient client;
    private final String ip;
    private final int port;

    ClientWorker(SocketClient client, String ip, int port) {
        this.client = client;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public final void run() {
        // Set before connecting, so it stays true even when the connect fails.
        client.connectedFlag = true;
        try {
            client.connection = new SocketClient(ip, port);
            client.input = client.connection.openInput();
            SocketClient.setOutput(client, client.connection.openOutput());
            client.lastActivity = System.currentTimeMillis();
            client.running = true;
            ClientHandler reader = new ClientHandler(client);
            SocketClient.setHandler(client, reader);
            // The reader and the send loop run before the key request goes out. keyBytes is still
            // null then, so the request leaves uncoded.
            new Thread(reader).start();
            client.sender = new Thread(SocketClient.getStateOf(client));
            client.sender.start();
            SocketClient.sendMessage(client, new Message(-27));
        } catch (Exception e) {
            SocketClient.stopClient(client);
            if (client.initialized) {
                NetState.status = 2;
            }
            GameState.getInstance().data.onConnectionFail();
        }
    }
}
