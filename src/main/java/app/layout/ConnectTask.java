package app.layout;

import layout.SocketHolder;

/**
 * Opens the session's socket on its own thread, starts the reader and the send loop, and asks
 * the server for the key (-27, plain bytes). A failed connect closes the session and tells the
 * handler.
 */
public final class ConnectTask implements Runnable {

    private final SocketConnection session;
    private final String host;
    private final int port;

    /** Made by SocketConnection.connect, which then holds off a second connect until this one ends. */
    public ConnectTask(SocketConnection session, String host, int port) {
        // Set in the constructor, before the thread starts, so a second connect is held off at
        // once.
        session.connecting = true;
        this.session = session;
        this.host = host;
        this.port = port;
    }

    public final void run() {
        session.timestamp = System.currentTimeMillis();
        SocketConnection.enabled = false;
        try {
            SocketHolder socket = new SocketHolder(host, port);
            // a socket or stream that does not open throws from the holder
            SocketConnection.setOutput(session, socket.openDataOutputStream());
            session.input = socket.openDataInputStream();
            MessageReceiver receiver = new MessageReceiver(session);
            SocketConnection.setReceiver(session, receiver);
            // Marked connected before the reader and sender threads start.
            session.connected = true;
            session.connecting = false;
            session.workerThread = new Thread(receiver);
            session.workerThread.start();
            new Thread(SocketConnection.getSender(session)).start();
            // The key request -27 is the first message on the new socket.
            SocketConnection.doWrite(session, new Message((byte) -27));
        } catch (Exception e) {
            // Only a SecurityException, a refused network permission, marks the game offline;
            // other errors do not.
            if (e instanceof SecurityException) {
                NetStatus.offline = true;
            }
            System.out.println("Connect failed: " + host + ":" + port);
            // a restart on another thread waits until this failure is handled, and finds its connect
            synchronized (session) {
                SocketConnection.doClose(session);
                if (session.updateStatus) {
                    NetStatus.state = 2;
                }
                if (session.handler != null) {
                    // The handler learns whether the failed session is the second instance.
                    session.handler.onConnectionFail(session == SocketConnection.getSecondInstance());
                }
            }
        }
    }
}
