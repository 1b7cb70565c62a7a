/*
 * Wraps one socket connection opened through the MIDP Connector framework and hands out data
 * streams over it. The constructor opens the connection, so streams can be requested right after
 * construction, and closeSocket releases it.
 */
package layout;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketHolder {
	private SocketConnection connection;

	public SocketHolder(String url, int port) throws IOException {
		try {
			connection = (SocketConnection) Connector.open("socket://" + url + ":" + port);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public final void closeSocket() {
		try {
			// A close failure is only printed, so this method returns normally either way.
			connection.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final DataOutputStream openDataOutputStream() throws IOException {
		DataOutputStream outputStream = null;
		try {
			outputStream = connection.openDataOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		return outputStream;
	}
	
	public final DataInputStream openDataInputStream() throws IOException {
		DataInputStream inputStream = null;
		try {
			inputStream = connection.openDataInputStream();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		
		return inputStream;
	}
}
