package layout;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

public final class SocketHolder {
	private SocketConnection connection;

	public SocketHolder(String url, int port) {
		try {
			connection = (SocketConnection) Connector.open("socket://" + url + ":" + port);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void closeSocket() {
		try {
			connection.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final DataOutputStream openDataOutputStream() {
		DataOutputStream outputStream = null;
		try {
			outputStream = connection.openDataOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return outputStream;
	}
	
	public final DataInputStream openDataInputStream()  {
		DataInputStream inputStream = null;
		try {
			inputStream = connection.openDataInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return inputStream;
	}
}
