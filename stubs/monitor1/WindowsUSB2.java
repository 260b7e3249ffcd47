// Stand-in for the Windows USB bridge to a UPS.
package monitor1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Talks to a USB UPS.
 * <p>
 * There is no USB UPS unless the system property {@value #PROPERTY} names, as
 * host:port, a TCP server standing in for one: commands go to it as they are,
 * and its reply line (up to CR) is the UPS reply.
 */
public class WindowsUSB2 {
	/** System property naming the UPS stand-in server, host:port. */
	public static final String PROPERTY = "usb.ups";
	/** Milliseconds to wait for a reply (and for the connection). */
	private static final int TIMEOUT = 1000;
	/** Longest reply line kept. */
	private static final int MAX_REPLY = 1024;

	private Socket socket;

	/** @return the stand-in server address, or null when the property is unset or malformed */
	private static InetSocketAddress getServer() {
		String value = System.getProperty(PROPERTY);
		if (value == null) return null;
		int colon = value.lastIndexOf(':');
		if (colon <= 0) return null;
		try {
			int port = Integer.parseInt(value.substring(colon + 1).trim());
			if (port <= 0 || port > 65535) return null;
			return InetSocketAddress.createUnresolved(value.substring(0, colon).trim(), port);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** @return true when a USB UPS is there */
	public boolean findUSBDevices() {
		return getServer() != null;
	}

	/**
	 * Sends a command to the UPS and reads its reply.
	 *
	 * @param cmd the command, ending in CR
	 * @param replyLen the reply length the caller expects (a reply ends at CR whatever its length)
	 * @return the reply ending in CR, or null when there is no UPS or no reply within the wait
	 */
	public synchronized String OrderUPS(String cmd, int replyLen) {
		InetSocketAddress server = getServer();
		if (server == null || cmd == null) return null;
		try {
			Socket s = connect(server);
			InputStream in = s.getInputStream();
			// a late reply to an earlier command is not this command's reply
			while (in.available() > 0) in.skip(in.available());
			OutputStream out = s.getOutputStream();
			out.write(cmd.getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			return readLine(s, in);
		} catch (SocketTimeoutException e) {
			return null;
		} catch (IOException e) {
			close();
			return null;
		}
	}

	/** The open connection, or a new one. */
	private Socket connect(InetSocketAddress server) throws IOException {
		if (socket != null && !socket.isClosed()) return socket;
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(server.getHostString(), server.getPort()), TIMEOUT);
			s.setTcpNoDelay(true);
		} catch (IOException e) {
			s.close();
			throw e;
		}
		socket = s;
		return s;
	}

	/** Reads up to and including CR within the wait; null when it runs out. */
	private String readLine(Socket s, InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		long end = System.currentTimeMillis() + TIMEOUT;
		while (true) {
			long left = end - System.currentTimeMillis();
			if (left <= 0) return null;
			s.setSoTimeout((int) left);
			int b = in.read();
			if (b < 0) {
				close();
				return null;
			}
			if (line.size() < MAX_REPLY) line.write(b);
			if (b == '\r') return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
		}
	}

	private void close() {
		if (socket == null) return;
		try {
			socket.close();
		} catch (IOException e) {
		}
		socket = null;
	}
}
