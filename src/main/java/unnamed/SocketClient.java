package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import lib.Connector;

public final class SocketClient {
    private SocketConnection socket;

    /**
     * If opening fails the error is only printed, leaving socket null so later calls throw.
     */
    public SocketClient(final String address, final int port) {
        try {
            socket = (SocketConnection) Connector.open(
                new StringBuffer()
                    .append("socket://")
                    .append(address)
                    .append(":")
                    .append(port)
                    .toString()
            );
        } catch (IOException thrown) {
            thrown.printStackTrace();
        }
    }

    /**
     * Close errors are printed and swallowed; callers never see them.
     */
    public final void close() {
        try {
            socket.close();
        } catch (IOException thrown) {
            thrown.printStackTrace();
        }
    }

    public final DataOutputStream openOutput() {
        DataOutputStream output = null;
        try {
            // The cast relies on the connection returning a DataOutputStream subclass instance.
            output = (DataOutputStream) socket.openDataOutputStream();
            return output;
        } catch (IOException thrown) {
            thrown.printStackTrace();
        }
        return output;
    }

    public final DataInputStream openInput() {
        DataInputStream input = null;
        try {
            input = (DataInputStream) socket.openDataInputStream();
            return input;
        } catch (IOException thrown) {
            thrown.printStackTrace();
        }
        return input;
    }
}
