package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

/**
 * Stand-in for a UPS on a serial line: a TCP server, as a serial-to-TCP
 * adapter shows it (socat links a pseudo-terminal to it for a serial run).
 * It answers the ASCII commands of the family it is started as from its own
 * state; unknown commands get no answer.
 * <p>
 * Start: <code>UpsStandIn FAMILY [PORT]</code> (FAMILY 02 or 04). Lines typed on
 * standard input change its state: <code>fail</code>, <code>restore</code>
 * (mains), <code>low</code>, <code>charged</code> (battery),
 * <code>upsfail</code>, <code>upsok</code>, <code>silent</code>,
 * <code>answer</code>.
 */
public class UpsStandIn implements Runnable {
	public String family;
	public double inVolt = 230.0, outVolt = 230.0, freq = 50.0, batVolt = 27.4, temp = 25.0;
	public int load = 15, ratedVA = 1000, ratedVolt = 220, cells = 2;
	public volatile boolean acFail, batLow, upsFail, silent, beeper;
	/** How long T runs, in seconds. */
	public int testSeconds = 10;
	private long testEnd, shutdownAt;
	private ServerSocket server;

	public UpsStandIn(String family, int port) throws Exception {
		this.family = family;
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this, "ups-" + family);
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public boolean isTesting() {
		return testEnd > System.currentTimeMillis();
	}

	public boolean isShutdownActive() {
		return shutdownAt > 0;
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				new Thread(() -> serve(s)).start();
			} catch (Exception e) {
				return;
			}
		}
	}

	public void close() throws Exception {
		server.close();
	}

	private void serve(Socket s) {
		try {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			StringBuffer cmd = new StringBuffer();
			int c;
			while ((c = in.read()) >= 0) {
				if (c != '\r') {
					cmd.append((char) c);
					continue;
				}
				String reply = silent ? null : reply(cmd.toString().trim());
				cmd.setLength(0);
				if (reply != null) {
					out.write((reply + "\r").getBytes());
					out.flush();
				}
			}
			s.close();
		} catch (Exception e) {
		}
	}

	/** The reply to one command, without its CR; null for no answer. */
	public synchronized String reply(String cmd) {
		if (shutdownAt > 0 && System.currentTimeMillis() >= shutdownAt) {
			outVolt = 0;
		}
		if (cmd.equals("Q1")) {
			return "(" + q1();
		} else if (cmd.equals("PI") && family.equals("02")) {
			return "(" + family;
		} else if (cmd.equals("MD") && family.equals("02")) {
			return f("(STANDIN,%d,1/1,%d,%d,%d,12.0,0,0", ratedVA, ratedVolt, ratedVolt, cells);
		} else if (cmd.equals("F") && family.equals("04")) {
			return f("#%05.1f %03d %05.2f %04.1f", (double) ratedVolt, ratedVA / ratedVolt, 12.0 * cells, 50.0);
		}
		control(cmd);
		return null;
	}

	/** Carries out a control command (a UPS does not answer them). */
	private void control(String cmd) {
		long now = System.currentTimeMillis();
		if (cmd.equals("T")) {
			testEnd = now + testSeconds * 1000L;
		} else if (cmd.equals("TL")) {
			testEnd = now + 600000L;
		} else if (cmd.matches("T[0-9]{2}")) {
			testEnd = now + Integer.parseInt(cmd.substring(1)) * 60000L;
		} else if (cmd.equals("CT")) {
			testEnd = 0;
		} else if (cmd.matches("S(\\.[0-9]|[0-9]{2})")) {
			shutdownAt = now + (long) (Double.parseDouble(cmd.substring(1)) * 60000L);
		} else if (cmd.equals("C")) {
			shutdownAt = 0;
			outVolt = inVolt;
		} else if (cmd.equals("Q")) {
			beeper = !beeper;
		}
	}

	private String q1() {
		String status = bit(acFail) + bit(batLow) + "0" + bit(upsFail) + "0" + bit(isTesting())
				+ bit(isShutdownActive()) + bit(beeper);
		return f("%05.1f %05.1f %05.1f %03d %04.1f %04.1f %04.1f %s", acFail ? 0.0 : inVolt, 140.0, outVolt, load,
				freq, batLow ? 21.0 : batVolt, temp, status);
	}

	protected static String bit(boolean b) {
		return b ? "1" : "0";
	}

	protected static String f(String format, Object... args) {
		return String.format(Locale.ROOT, format, args);
	}

	/** Applies a line typed on standard input. */
	public synchronized void command(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("fail")) {
			acFail = true;
		} else if (w[0].equals("restore")) {
			acFail = false;
		} else if (w[0].equals("low")) {
			batLow = true;
		} else if (w[0].equals("charged")) {
			batLow = false;
		} else if (w[0].equals("upsfail")) {
			upsFail = true;
		} else if (w[0].equals("upsok")) {
			upsFail = false;
		} else if (w[0].equals("silent")) {
			silent = true;
		} else if (w[0].equals("answer")) {
			silent = false;
		}
	}

	public static void main(String[] args) throws Exception {
		UpsStandIn ups = args[0].matches("0[5-8B]") ? new ThreePhaseStandIn(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0) : new UpsStandIn(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("UPS " + args[0] + " listening on 127.0.0.1:" + ups.getPort());
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = br.readLine()) != null) {
			if (line.trim().length() > 0) {
				ups.command(line);
			}
		}
		Thread.currentThread().join();
	}
}
