// Stand-in for an AC/DC power-distribution monitor (pi 18) behind a serial-to-TCP adapter.
package standin;

import java.util.BitSet;
import java.util.Iterator;

import brasanex.event.ACEventItem;
import brasanex.event.ACEventMap;

/**
 * Stand-in for an AC/DC power-distribution monitor (pi 18) on a serial line:
 * a TCP server, as a serial-to-TCP adapter shows it. It answers PI, XS, LR,
 * OF, QE, QG, QJ, QK, QL and Q8,nn (branch nn) from its own state; LR, OF and
 * XS followed by a value in the form of their reply set that value and
 * answer ACK (NAK for a malformed value).
 * <p>
 * Start: <code>AcMonitorStandIn [PORT]</code> (or <code>UpsStandIn 18 [PORT]</code>). Lines typed on standard input:
 * <code>set CAPID [BRANCH]</code> and <code>clear CAPID [BRANCH]</code> set
 * or clear the warning bit of an event of ACEventMap in the QG word,
 * <code>silent</code> stops answering, <code>answer</code> answers again.
 */
public class AcMonitorStandIn extends UpsStandIn {
	/** Zero current, odd volt, warning temperature, volt, current and switch modules. */
	public double[] xs = { 5.0, 220.0, 45.0, 1, 1, 1 };
	/** Input high/low volt and current, branch high/low volt and current limits. */
	public double[] lr = { 250.0, 180.0, 100.0, 0.0, 250.0, 180.0, 32.0, 0.0 };
	/** Input volts R S T, frequency, currents R S T and total, then output, apparent and active power R S T and total, power factor. */
	public double[] qe = { 220.0, 221.0, 219.0, 50.0, 10.0, 11.0, 12.0, 33.0, 2.2, 2.4, 2.6, 7.2, 2.3, 2.5, 2.7, 7.5, 2.1,
			2.3, 2.5, 6.9, 0.96 };
	/** Input volt unbalance R S T and volt THD R S T. */
	public double[] qj = { 1.0, 1.1, 1.2, 2.0, 2.1, 2.2 };
	/** Input current unbalance R S T and current THD R S T. */
	public double[] ql = { 3.0, 3.1, 3.2, 4.0, 4.1, 4.2 };
	/** Battery and room temperature. */
	public double[] qk = { 25.0, 30.0 };
	/** Shielded branches, one bit each, branch 1 the lowest bit of the last digit. */
	public String of = "000000000000000000000000000000";
	public double[] branchVolt = new double[ACEventMap.BRANCHES];
	public double[] branchCurrent = new double[ACEventMap.BRANCHES];
	/** The QG warning word, bit 0 the lowest bit of its last hex digit. */
	public BitSet qg = new BitSet(400);

	public AcMonitorStandIn(int port) throws Exception {
		super("18", port);
		for (int i = 0; i < branchVolt.length; i++) {
			branchVolt[i] = 220.0;
			branchCurrent[i] = i % 8 == 7 ? 0.0 : 6.5 + i % 10;
		}
	}

	/** The commands carry no unit address: each reply gets its "(". */
	public synchronized String answer(String line) {
		String reply = reply(line);
		return reply == null ? null : "(" + reply;
	}

	/** The reply to one command, without "(" and CR; null for no answer. */
	public synchronized String reply(String cmd) {
		String name = cmd.length() < 2 ? cmd : cmd.substring(0, 2);
		String param = cmd.substring(name.length()).trim();
		if (name.equals("PI")) {
			return "18";
		} else if (name.equals("Q8") && param.matches(",[0-9]{2}")) {
			int branch = Integer.parseInt(param.substring(1));
			if (branch < 1 || branch > branchVolt.length) {
				return null;
			}
			double current = branchCurrent[branch - 1];
			return f("%02d %05.1f %05.1f %d", branch, branchVolt[branch - 1], current, current < xs[0] ? 1 : 0);
		} else if (name.equals("QE")) {
			return join(qe, 0, 3) + " " + f("%04.1f ", qe[3]) + join(qe, 4, 20) + " " + f("%04.2f", qe[20]);
		} else if (name.equals("QG")) {
			StringBuffer sb = new StringBuffer();
			for (int p = 99; p >= 0; p--) {
				int d = 0;
				for (int k = 3; k >= 0; k--) {
					d = d * 2 + (qg.get(p * 4 + k) ? 1 : 0);
				}
				sb.append(Character.toUpperCase(Character.forDigit(d, 16)));
			}
			return sb.toString();
		} else if (name.equals("QJ")) {
			return join(qj, 0, 6);
		} else if (name.equals("QL")) {
			return join(ql, 0, 6);
		} else if (name.equals("QK")) {
			return join(qk, 0, 2);
		} else if (name.equals("OF")) {
			if (param.length() == 0) {
				return of;
			}
			if (!param.matches("[0-9A-Fa-f]{30}")) {
				return "NAK";
			}
			of = param.toUpperCase();
			return "ACK";
		} else if (name.equals("LR")) {
			return param.length() == 0 ? join(lr, 0, 8) : set(lr, param);
		} else if (name.equals("XS")) {
			return param.length() == 0 ? join(xs, 0, 3) + f(" %02d %02d %02d", (int) xs[3], (int) xs[4], (int) xs[5])
					: set(xs, param);
		}
		return null;
	}

	/** Takes the values of a setting, as many as the target holds. */
	private String set(double[] target, String param) {
		String[] w = param.split("\\s+");
		if (w.length != target.length) {
			return "NAK";
		}
		double[] v = new double[w.length];
		try {
			for (int i = 0; i < w.length; i++) {
				v[i] = Double.parseDouble(w[i]);
			}
		} catch (NumberFormatException e) {
			return "NAK";
		}
		System.arraycopy(v, 0, target, 0, v.length);
		return "ACK";
	}

	private static String join(double[] v, int from, int to) {
		StringBuffer sb = new StringBuffer();
		for (int i = from; i < to; i++) {
			sb.append(i > from ? " " : "").append(f("%05.1f", v[i]));
		}
		return sb.toString();
	}

	/** Sets or clears the QG bit of the event named by its capid (BRANCH for branch events); false if none. */
	public synchronized boolean warning(String capid, int branch, boolean on) {
		for (Iterator it = ACEventMap.getEvents().iterator(); it.hasNext();) {
			Integer id = (Integer) it.next();
			ACEventItem item = ACEventMap.getEventItem(id);
			int bit = ACEventMap.getBitIndex(id, branch);
			if (item.getCapid().equals(capid) && bit >= 0 && (branch > 0 || item.getSubNumber() == 1)) {
				qg.set(bit, on);
				return true;
			}
		}
		return false;
	}

	/** Applies a line typed on standard input. */
	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		if ((w[0].equals("set") || w[0].equals("clear")) && w.length > 1) {
			if (!warning(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0, w[0].equals("set"))) {
				System.out.println("no warning " + w[1] + (w.length > 2 ? " " + w[2] : ""));
			}
		} else {
			super.command(line);
		}
	}

	public static void main(String[] args) throws Exception {
		UpsStandIn.main(new String[] { "18", args.length > 0 ? args[0] : "0" });
	}
}
