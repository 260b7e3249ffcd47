// Stand-in for the javax.comm API, backed by jSerialComm (com.fazecast.jSerialComm).
package javax.comm;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Names a local serial port and opens it.
 * <p>
 * The ports listed are the ones jSerialComm finds, named by their system name
 * (COM1, ttyS0, ttyUSB0). {@link #getPortIdentifier(String)} also takes a device
 * path, and any name that exists as a file (a pseudo-terminal, or a symlink to one).
 */
public class CommPortIdentifier {
	public static final int PORT_SERIAL = 1;

	private static Vector<CommPortIdentifier> ports;

	private final String name;
	/** Device path of a listed port; null for a port named by a file. */
	private final String path;

	private CommPortIdentifier(String name, String path) {
		this.name = name;
		this.path = path;
	}

	/** Lists the ports anew. */
	public static synchronized void initAgain() {
		Vector<CommPortIdentifier> list = new Vector<CommPortIdentifier>();
		com.fazecast.jSerialComm.SerialPort[] found = com.fazecast.jSerialComm.SerialPort.getCommPorts();
		for (int i = 0; i < found.length; i++) {
			String path = found[i].getSystemPortPath();
			// jSerialComm also lists a pseudo-terminal while it is open here: not a port of the machine
			if (path.startsWith("/dev/pts/")) continue;
			list.add(new CommPortIdentifier(found[i].getSystemPortName(), path));
		}
		ports = list;
	}

	/** The listed ports, listed on the first call. */
	public static synchronized Enumeration getPortIdentifiers() {
		if (ports == null) initAgain();
		return new Vector<CommPortIdentifier>(ports).elements();
	}

	/**
	 * @param portName a listed system port name, a device path, or an existing file
	 * @return the port, or null when there is none of that name
	 */
	public static synchronized CommPortIdentifier getPortIdentifier(String portName) {
		if (portName == null || portName.length() == 0) return null;
		if (ports == null) initAgain();
		for (int i = 0; i < ports.size(); i++) {
			CommPortIdentifier id = ports.get(i);
			if (id.name.equals(portName) || portName.equals(id.path)) return id;
		}
		if (new File(portName).exists()) return new CommPortIdentifier(portName, null);
		return null;
	}

	public int getPortType() {
		return PORT_SERIAL;
	}

	public String getName() {
		return name;
	}

	/**
	 * Opens the port (8N1, 9600 until {@link SerialPort#setSerialPortParams} is called).
	 *
	 * @param appname the owner's name (not used)
	 * @param timeout milliseconds to wait for the port (not used: a port in use fails at once)
	 * @exception IOException when the port cannot be opened
	 */
	public SerialPort open(String appname, int timeout) throws IOException {
		// a file name may be a symlink: jSerialComm wants the device itself
		String device = path != null ? name : new File(name).toPath().toRealPath().toString();
		com.fazecast.jSerialComm.SerialPort port = com.fazecast.jSerialComm.SerialPort.getCommPort(device);
		if (!port.openPort()) throw new IOException("Cannot open port " + name);
		return new JSerialCommPort(name, port);
	}
}
