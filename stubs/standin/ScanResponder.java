// Stand-in for a device on the local network answering the UDP scan.
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Answers the scan that <code>UDPSerialPort.main</code> sends: it listens on
 * 127.0.0.1 and answers each "XML SCAN REQUEST" datagram with one XML line
 * naming itself, its address and how many scans it has answered; other
 * datagrams get no answer.
 * <p>
 * Start: <code>ScanResponder [PORT [NAME]]</code> (port 4679 by default, 0 a
 * free one).
 */
public class ScanResponder implements Runnable {
	public static final String REQUEST = "XML SCAN REQUEST";

	private DatagramSocket socket;
	private String name;
	private int answered;

	public ScanResponder(int port, String name) throws SocketException {
		socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
		this.name = name;
		Thread t = new Thread(this, "scan-responder");
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void run() {
		byte[] buf = new byte[256];
		while (!socket.isClosed()) {
			try {
				DatagramPacket in = new DatagramPacket(buf, buf.length);
				socket.receive(in);
				if (!REQUEST.equals(new String(in.getData(), 0, in.getLength()))) {
					continue;
				}
				answered++;
				byte[] reply = ("<device name=\"" + name + "\" ip=\"127.0.0.1\" port=\"" + getPort()
						+ "\" scans=\"" + answered + "\"/>").getBytes();
				socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
			} catch (IOException e) {
				if (!socket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4679;
		ScanResponder r = new ScanResponder(port, args.length > 1 ? args[1] : "UPS-1");
		System.out.println("scan responder on 127.0.0.1:" + r.getPort());
		Thread.sleep(Long.MAX_VALUE);
	}
}
