// Stand-in for a UPS on a serial line, reached as a TCP serial adapter shows it; socat links a pseudo-terminal to it.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for a UPS on a serial line: a TCP server, as a serial-to-TCP
 * adapter shows it (socat links a pseudo-terminal to it for a serial run).
 * It answers the ASCII commands of the family it is started as from its own
 * state; unknown commands get no answer. With an RS485 unit address (cmc) it
 * answers only the commands that end in ",CMC", and puts "CMC " after the "("
 * of its replies.
 * <p>
 * Start: <code>UpsStandIn FAMILY [PORT [CMC]]</code> (FAMILY 01, 02, 04, 09,
 * 0D or 10; 05-08 and 0B start ThreePhaseStandIn, 18 AcMonitorStandIn). Lines typed on standard input change its state:
 * <code>fail</code>, <code>restore</code> (mains), <code>low</code>,
 * <code>charged</code> (battery), <code>upsfail</code>, <code>upsok</code>,
 * <code>silent</code>, <code>answer</code>, <code>units N</code> (09: N
 * parallel units, 0 for a single UPS).
 * <p>
 * A subclass answering other families overrides {@link #reply(String)} (the
 * command without its addresses; {@link #unit} holds the parallel address)
 * and falls back to <code>super.reply(cmd)</code>, which also carries out the
 * control commands; {@link #answer(String)} does the address handling for it.
 */
public class UpsStandIn implements Runnable {
	public String family, model = "STANDIN", firmware = "01.00";
	/** RS485 unit address ("" for none) and the baud rate code of its CB reply. */
	public String cmc = "", baud = "24";
	public double inVolt = 230.0, outVolt = 230.0, freq = 50.0, batVolt = 27.4, temp = 25.0, busVolt = 380.0;
	public double powerFactor = 0.9;
	public int load = 15, ratedVA = 1000, ratedVolt = 220, cells = 2, batCapa = 100, batMinutes = 30;
	/** XP parallel units (addresses 01..units); 0 for a single UPS. */
	public int units;
	public volatile boolean acFail, batLow, upsFail, silent, beeper;
	/** Setting query replies by their two letters (the query is the letters and '?'). */
	public Map settings = new HashMap();
	/** The parallel address of the command being answered, "" for none. */
	protected String unit = "";
	/** How long T runs, in seconds. */
	public int testSeconds = 10;
	protected long testEnd, shutdownAt;
	private ServerSocket server;

	public UpsStandIn(String family, int port) throws Exception {
		this.family = family;
		String[] defaults = ("EB 01|TD 07|CU 0|LM 0|SL 005 005|BM 1|BO 0|SF 005 005|BV 010 015|SD SD0|IP IPN|AT AT1"
				+ "|AR AR1|EF 005 005|EV 005 005|SR 1|BF 010 010|GR GR0|MT 0|QP 45.0 55.0 184.0 264.0 EpabDkcrof").split("\\|");
		for (int i = 0; i < defaults.length; i++) {
			settings.put(defaults[i].substring(0, 2), defaults[i].substring(3));
		}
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
				new Thread() {
					public void run() {
						serve(s);
					}
				}.start();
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
				String reply = silent ? null : answer(cmd.toString().trim());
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

	/**
	 * The reply to a command line as it comes (the command, then its parallel
	 * address and RS485 address after commas), without its CR; null for no answer.
	 */
	public synchronized String answer(String line) {
		String[] parts = line.split(",");
		int n = parts.length - (cmc.length() > 0 ? 1 : 0);
		if (n < 1 || cmc.length() > 0 && !parts[n].equals(cmc)) {
			return null;
		}
		unit = n > 1 ? parts[1] : "";
		String reply = reply(parts[0]);
		return reply != null && cmc.length() > 0 && reply.startsWith("(") ? "(" + cmc + " " + reply.substring(1) : reply;
	}

	/** The reply to one command, without its CR; null for no answer. */
	public synchronized String reply(String cmd) {
		if (shutdownAt > 0 && System.currentTimeMillis() >= shutdownAt) {
			outVolt = 0;
		}
		boolean isUnit = unit.length() == 0 || unit.matches("[0-9A-F]{2}") && Integer.parseInt(unit, 16) <= units;
		if (cmd.equals("Q1") && is("02 04 10")) {
			return "(" + q1();
		} else if (cmd.equals("PI") && is("02 0D 10")) {
			return "(" + family;
		} else if (cmd.equals("MD") && is("01 02 09")) {
			return f("(%s,%d,1/1,%d,%d,%d,12.0,0,0", model, ratedVA, ratedVolt, ratedVolt, cells);
		} else if (cmd.equals("F") && is("04 10")) {
			return f("#%05.1f %03d %05.2f %04.1f", (double) ratedVolt, ratedVA / ratedVolt, 12.0 * cells, 50.0);
		} else if (cmd.equals("Q4") && is("01 09") && isUnit) {
			String rated = family.equals("09") ? f("%03d", batCapa) : f("%05.1f", (double) ratedVolt);
			return f("(%05.1f %05.1f %04.1f %s %05.1f %03d %03d %04.1f %05.1f %05.1f %04.1f %04.1f %s", acFail ? 0.0 : inVolt,
					inVolt, freq, rated, outVolt, load, load, freq, busVolt, busVolt, batVolt, temp, q4Status());
		} else if (cmd.equals("QF") && is("01 09") && isUnit) {
			return f("(%s %05.1f %04.1f %05.1f %04.1f %03d %03d %05.1f %05.1f %04.1f %04.1f %s", upsFail ? "14" : "00",
					inVolt, freq, outVolt, freq, load, load, busVolt, busVolt, batVolt, temp, status());
		} else if (cmd.equals("QS") && family.equals("09")) {
			return f("(%d%02d%016X", units > 0 ? 1 : 0, units, (1L << units) - 1);
		} else if (cmd.equals("QP") && is("01 09 0D")) {
			return "(" + settings.get("QP");
		} else if (cmd.equals("RT") && family.equals("0D")) {
			return f("(%-5s%7s%-30s 100 1/1 %05.1f %04.1f %02d 12.0 01 %05d", firmware, "", model, (double) ratedVolt, 50.0,
					cells, ratedVA);
		} else if (cmd.equals("Q6") && family.equals("0D")) {
			int warnings = (batLow ? 1 << 10 : 0) | (acFail ? 1 << 3 : 0);
			return f("(%05.1f %05.1f %05.1f %04.1f %05.1f %05.1f %05.1f %04.1f %03d %03d %03d %05.1f %05.1f %04.1f %05d %03d %s%s"
					+ " %s %08X 00", acFail ? 0.0 : inVolt, 0.0, 0.0, freq, outVolt, 0.0, 0.0, freq, load, 0, 0, batVolt, batVolt,
					temp, batMinutes, batCapa, workMode(), isTesting() ? "1" : testEnd > 0 ? "2" : "0",
					upsFail ? "14000000" : "00000000", warnings);
		} else if (cmd.equals("WA") && family.equals("0D")) {
			double va = ratedVA * load / 100.0, w = va * powerFactor / 1000;
			return f("(%05.3f %05.3f %05.3f %05.3f %05.3f %05.3f %05.3f %05.3f %05.1f %05.1f %05.1f %03d %s", w, 0.0, 0.0,
					va / 1000, 0.0, 0.0, w, va / 1000, outVolt > 0 ? va / outVolt : 0.0, 0.0, 0.0, load, status());
		} else if (cmd.equals("WC") && family.equals("0D")) {
			double va = ratedVA * load / 100.0;
			return f("(%04d %04d", Math.round(va * powerFactor), Math.round(va));
		} else if (cmd.equals("WM") && family.equals("10")) {
			return "(" + workMode();
		} else if (cmd.equals("BL?") && family.equals("10")) {
			return f("(%03d", batCapa);
		} else if (cmd.endsWith("?") && is("0D 10") && settings.containsKey(cmd.substring(0, cmd.length() - 1))) {
			return "(" + settings.get(cmd.substring(0, 2));
		} else if (cmd.matches("CB(\\?|[0-9]{2})") && cmc.length() > 0) {
			baud = cmd.endsWith("?") ? baud : cmd.substring(2);
			return "(" + baud;
		}
		control(cmd);
		return null;
	}

	/** Whether this is one of the families, given as "NN NN ...". */
	protected boolean is(String families) {
		return families.contains(family);
	}

	/** Carries out a control command (a UPS does not answer them). */
	protected void control(String cmd) {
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

	protected String q1() {
		return f("%05.1f %05.1f %05.1f %03d %04.1f %04.1f %04.1f %s", acFail ? 0.0 : inVolt, 140.0, outVolt, load, freq,
				batLow ? 21.0 : batVolt, temp, status());
	}

	/** The status bits of Q1 (and WA): b7..b0. */
	protected String status() {
		return bit(acFail) + bit(batLow) + "0" + bit(upsFail) + "0" + bit(isTesting()) + bit(isShutdownActive())
				+ bit(beeper);
	}

	/** The Q4 status letters: A mains fail, B battery low, D UPS failed, E test running (I ended, K none), F shutdown. */
	protected String q4Status() {
		return (acFail ? "A" : "") + (batLow ? "B" : "") + (upsFail ? "D" : "")
				+ (isTesting() ? "E" : testEnd > 0 ? "I" : "K") + (isShutdownActive() ? "F" : "");
	}

	/** The working mode character (WM, Q6): 6 fault, 5 battery test, 4 battery, 1 standby, 3 line. */
	protected String workMode() {
		return upsFail ? "6" : isTesting() ? "5" : acFail ? "4" : outVolt == 0 ? "1" : "3";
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
		} else if (w[0].equals("units")) {
			units = Integer.parseInt(w[1]);
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		UpsStandIn ups = args[0].equals("18") ? new AcMonitorStandIn(port)
				: args[0].matches("0[5-8B]") ? new ThreePhaseStandIn(args[0], port) : new UpsStandIn(args[0], port);
		ups.cmc = args.length > 2 ? args[2] : "";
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
