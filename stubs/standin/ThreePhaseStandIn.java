// Stand-in for a three-phase, parallel or modular UPS on a serial line, reached over TCP as UpsStandIn is.
package standin;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stand-in for a three-phase, parallel or modular UPS on a serial line,
 * reached over TCP as UpsStandIn is: family 05 (3C3) and 07 (RS485 parallel)
 * answer as the RS485 unit {@link #unitAddr}, 06 (array) holds the modules "01"
 * and "02", 08 (3A3) the modules "01,01" and "01,02" in cabinet "01", 0B
 * (mini array) the power modules "01" and "02" and the charger "03". It answers from its state the search (WH and Q2, or PI for
 * 0B), the data commands of its family and the commands addressed to one of
 * its modules with that module's values; warnings set by typed lines
 * (<code>warn NN</code>, <code>nowarn NN</code>, NN as numbered in
 * WarningTable1, or WarningTable3 for 0B) go into its warning words; those of
 * mains fail and battery low are its acFail and batLow, which its status bits
 * and mode show too.
 */
public class ThreePhaseStandIn extends UpsStandIn {
	/** RS485 address of a 05 or 07 unit. */
	public String unitAddr = "01";
	public double[] inVolts = { 230.0, 231.0, 232.0 }, outVolts = { 220.0, 221.0, 222.0 }, outAmps = { 10.5, 11.0, 11.5 };
	public double bypassVolt = 228.0;
	public int inSource = 2;
	/** The raised warning codes. */
	public Set warnings = new TreeSet();
	/** The modules by address. */
	public Map modules = new TreeMap();

	/** One module: its output, load and temperature; type 2 (0B) is a charger. */
	public static class Module {
		public String addr;
		public int type, load;
		public double outVolt, amps, temp;

		Module(String addr, int type, double outVolt, double amps, int load, double temp) {
			this.addr = addr;
			this.type = type;
			this.outVolt = outVolt;
			this.amps = amps;
			this.load = load;
			this.temp = temp;
		}

		double kva() {
			return outVolt * amps / 1000;
		}
	}

	public ThreePhaseStandIn(String family, int port) throws Exception {
		super(family, port);
		// set under the lock that reply() takes: the connections are served by other threads
		synchronized (this) {
			batVolt = 270.0;
			cells = 20;
			ratedVA = 20000;
			for (int k = 1; k <= (family.equals("0B") ? 3 : 2) && !family.matches("0[57]"); k++) {
				String addr = (family.equals("08") ? "01," : "") + "0" + k;
				modules.put(addr, new Module(addr, k == 3 ? 2 : 0, 220.0 + k, 5.0 + k, 20 + 5 * k, 30.0 + k));
			}
		}
	}

	/** These families read their unit and module addresses themselves. */
	public synchronized String answer(String line) {
		return reply(line);
	}

	public synchronized String reply(String cmd) {
		String[] w = cmd.split(",", 2);
		String name = w[0], addr = w.length > 1 ? w[1] : "", r = null;
		if (family.matches("0[57]")) {
			if (addr.length() > 0 && !addr.equals(unitAddr)) {
				return null;
			}
			r = name.equals("WH") ? wh3c3() : name.equals("Q2") && family.equals("05") ? q2(whole())
					: name.equals("Q2") ? q2parallel() : name.equals("WA") && family.equals("05") ? wa(whole())
					: name.equals("BPS") && family.equals("05") ? bps() : name.equals("QP") && family.equals("07") ? qp() : null;
			r = r == null ? null : unitAddr + " " + r;
		} else if (family.equals("06")) {
			Module m = addr.equals("00") ? whole() : (Module) modules.get(addr);
			r = addr.equals("") && name.equals("WH") ? whArray() : m == null ? null
					: name.equals("WA") ? addr + " " + wa(m) : name.equals("Q2") ? addr + " " + q2(m) : null;
		} else if (family.equals("08")) {
			Module m = (Module) modules.get(addr);
			r = addr.equals("") && name.equals("WH") ? wh3a3() : addr.equals("") && name.equals("QA") ? qa()
					: name.equals("WH") && addr.length() == 2 ? addr + " " + cabinet(addr) : m == null ? null
					: name.equals("WA") ? addr.replace(',', ' ') + " " + wa3a3(m)
					: name.equals("Q2") ? addr.replace(',', ' ') + " " + q23a3(m) : null;
		} else if (family.equals("0B")) {
			Module m = (Module) modules.get(addr);
			r = name.equals("PI") ? "0B" : name.equals("RT") ? rt() : name.equals("Q6") ? q6() : name.equals("BPS") ? bps()
					: name.equals("WA") ? wa(whole()) : name.equals("MS") ? ms() : m == null ? null
					: name.equals("QU") ? addr + " " + qu(m) : name.equals("UL") ? addr + " " + ul(m)
					: name.equals("QC") ? addr + " " + qc(m) : null;
		}
		return r != null ? "(" + r : super.reply(name);
	}

	/** The whole UPS as module "00" (phase R). */
	private Module whole() {
		return new Module("00", 0, outVolts[0], outAmps[0], load, temp);
	}

	private double in(int phase) {
		return acFail ? 0.0 : inVolts[phase];
	}

	/** Battery capacity % and minutes left. */
	private int capa() {
		return batLow ? 20 : 100;
	}

	private int minutes() {
		return batLow ? 5 : 45;
	}

	/** The warning code of mains fail: 3 in WarningTable1, 4 in WarningTable3 (0B); battery low is 11 in both. */
	private int failCode() {
		return family.equals("0B") ? 4 : 3;
	}

	/**
	 * The warning word: codes 1-8 in the first byte (table 1) or the last (table 3, family 0B); mains fail and
	 * battery low come from the state the status bits and the mode show too.
	 */
	private String warningWord() {
		Set codes = new TreeSet(warnings);
		if (acFail) {
			codes.add(Integer.valueOf(failCode()));
		}
		if (batLow) {
			codes.add(Integer.valueOf(11));
		}
		int[] b = new int[4];
		for (Iterator it = codes.iterator(); it.hasNext();) {
			int c = ((Integer) it.next()).intValue() - 1;
			b[family.equals("0B") ? 3 - c / 8 : c / 8] |= 1 << (c % 8);
		}
		return f("%02X%02X%02X%02X", b[0], b[1], b[2], b[3]);
	}

	/** Joins the fields with spaces; null fields are zeros, as wide as makes the line len characters long. */
	private static String line(int len, String[] fields) {
		int fill = len - fields.length + 1, n = 0;
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] == null) {
				n++;
			} else {
				fill -= fields[i].length();
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, k = 0; i < fields.length; i++) {
			sb.append(i > 0 ? " " : "");
			if (fields[i] != null) {
				sb.append(fields[i]);
				continue;
			}
			for (int j = fill / n + (k++ < fill % n ? 1 : 0); j > 0; j--) {
				sb.append('0');
			}
		}
		return sb.toString();
	}

	/** Firmware and serial number, the 30-character model field and a space. */
	private String head(String model) {
		return f("V1.00 SN001 %-30s ", model);
	}

	private String wh3c3() {
		String model = f("%-25s%d %d/%d", family.equals("05") ? "3C3 20K" : "PARALLEL 20K", inSource, 3, 3);
		return head(model) + line(65, new String[] { "1", f("%05.1f", (double) ratedVolt), f("%04.1f", freq),
				f("%03d", cells), f("%04.1f", batVolt / cells), null, null, null, null, null, null, null, null, null });
	}

	/** Q2 of 05, of an 06 module or the whole 06 (module 00): 116 characters. */
	private String q2(Module m) {
		return f("%05.1f %05.1f %05.1f %03d %05.1f %05.1f %05.1f %04.1f %04.1f %04.1f %04.1f %05.1f %04.1f %s %03d:00 %03d %s 00 00 00 00 %s 11",
				in(0), in(1), in(2), ratedVolt, m.outVolt, outVolts[1], outVolts[2], m.amps, outAmps[1], outAmps[2], freq,
				batVolt, m.temp, status(), minutes(), capa(), bit(isTesting()), warningWord());
	}

	private String q2parallel() {
		return line(77, new String[] { f("%05.1f", in(0)), f("%05.1f", in(1)), f("%05.1f", in(2)), f("%03d", ratedVolt),
				f("%05.1f", outVolts[0]), f("%05.1f", outVolts[1]), f("%05.1f", outVolts[2]), null, null, null,
				f("%04.1f", freq), f("%04.2f", batVolt / cells / 6), f("%04.1f", temp), status() });
	}

	private String qp() {
		return f("%04.1f %04.1f %03d %03d %s", freq * 0.9, freq * 1.1, ratedVolt * 8 / 10, ratedVolt * 12 / 10, beeper ? "Ea" : "Da");
	}

	/** WA of 05, 0B, an 06 module or the whole 06: kW and kVA per phase, currents, load, status. */
	private String wa(Module m) {
		return f("%05.1f %05.1f %05.1f %05.1f %05.1f %05.1f 00.0 00.0 %04.1f %04.1f %04.1f %03d %s", m.kva() * 0.9,
				kva(1) * 0.9, kva(2) * 0.9, m.kva(), kva(1), kva(2), m.amps, outAmps[1], outAmps[2], m.load, status());
	}

	private double kva(int phase) {
		return outVolts[phase] * outAmps[phase] / 1000;
	}

	private String bps() {
		return f("%05.1f %05.1f %05.1f %04.1f", bypassVolt, bypassVolt, bypassVolt, freq);
	}

	/** 06: ratings and the module slots 06..01 (a 1 for each module present). */
	private String whArray() {
		char[] slots = "00000000".toCharArray();
		for (Iterator it = modules.keySet().iterator(); it.hasNext();) {
			slots[8 - Integer.parseInt((String) it.next())] = '1';
		}
		return head("ARRAY 20K") + line(38, new String[] { f("%05.1f", (double) ratedVolt), f("%04.1f", freq), null, null,
				null, null, new String(slots) });
	}

	/** 08: ratings, module capacities by type (kVA), status and the cabinets 08..01 in use. */
	private String wh3a3() {
		String model = f("%-14s %02d %02d %02d %02d %03d", "3A3 20K", ratedVA / 1000 / modules.size(), 0, 0, 0, 0);
		char[] cabinets = "00000000".toCharArray();
		for (Iterator it = modules.keySet().iterator(); it.hasNext();) {
			cabinets[8 - Integer.parseInt(((String) it.next()).substring(0, 2))] = '1';
		}
		return head(model) + line(47, new String[] { f("%05.1f", (double) ratedVolt), f("%04.1f", freq), null, null, null,
				null, "00000001", new String(cabinets) });
	}

	/** 08 cabinet: slots 0C..01 (5 = a module of type 1 in use) and the module temperatures. */
	private String cabinet(String cab) {
		String slots = "";
		String[] fields = new String[14];
		for (int i = 0; i < 12; i++) {
			Module m = (Module) modules.get(cab + ",0" + Integer.toHexString(0xC - i).toUpperCase());
			slots += m == null ? "0" : "5";
			fields[i + 1] = m == null ? null : f("%04.1f", m.temp);
		}
		fields[0] = slots;
		return line(75, fields);
	}

	private String wa3a3(Module m) {
		return f("%05.1f %05.1f %05.1f %05.1f %05.1f %05.1f 00.0 00.0 %04.1f %04.1f %04.1f %03d", m.kva() * 0.9,
				m.kva() * 0.9, m.kva() * 0.9, m.kva(), m.kva(), m.kva(), m.amps, m.amps, m.amps, m.load);
	}

	private String q23a3(Module m) {
		return f("%05.1f %05.1f %05.1f %03d %05.1f %05.1f %05.1f %04.1f %04.1f %04.1f %04.1f %05.1f %05.1f %s %03d:00 %03d %s 00 00 00 00 %s",
				in(0), in(1), in(2), ratedVolt, m.outVolt, m.outVolt, m.outVolt, m.amps, m.amps, m.amps, freq, batVolt,
				batVolt, status(), minutes(), capa(), bit(isTesting()), warningWord());
	}

	/** 08: the whole UPS per phase. */
	private String qa() {
		return f("%05.1f %05.1f %05.1f %03d %05.1f %05.1f %05.1f %04.1f %04.1f %04.1f %04.1f %05.1f %05.1f %05.1f %05.1f %05.1f %05.1f %05.1f %05.1f %s %03d:00 %03d %04.1f %s %03d 0 0 0 00 00 00 00 %s",
				in(0), in(1), in(2), ratedVolt, outVolts[0], outVolts[1], outVolts[2], outAmps[0], outAmps[1], outAmps[2],
				freq, batVolt, batVolt, kva(0) * 0.9, kva(1) * 0.9, kva(2) * 0.9, kva(0), kva(1), kva(2), status(),
				minutes(), capa(), temp, bit(isTesting()), load, warningWord());
	}

	/** 0B ratings: input source, phases, cells and the module count and size (VA). */
	private String rt() {
		return head("MINI ARRAY 20K") + f("%d00 3/3 %05.1f %04.1f %02d %04.1f %02d %05d", inSource, (double) ratedVolt,
				freq, cells, batVolt / cells, modules.size(), ratedVA / modules.size());
	}

	private char mode() {
		return upsFail ? '6' : acFail ? '4' : '3';
	}

	private String q6() {
		return f("%05.1f %05.1f %05.1f %04.1f %05.1f %05.1f %05.1f %04.1f %04.1f %04.1f %04.1f %05.1f %05.1f %04.1f %03d %03d %c%s 00000000 %s 11",
				in(0), in(1), in(2), freq, outVolts[0], outVolts[1], outVolts[2], freq, outAmps[0], outAmps[1], outAmps[2],
				batVolt, batVolt, temp, minutes(), capa(), mode(), bit(isTesting()), warningWord());
	}

	/** 0B modules: address and connected, load-sharing, type and mode for each. */
	private String ms() {
		String s = f("%02d 1", modules.size());
		for (Iterator it = modules.values().iterator(); it.hasNext();) {
			Module m = (Module) it.next();
			s += " " + m.addr + " C" + m.type + mode();
		}
		return s;
	}

	private String qu(Module m) {
		return f("%05.1f %05.1f %05.1f %04.1f %05.1f %05.1f %05.1f %04.1f %05.1f %05.1f %05.1f %05.1f %04.1f %c 00000000 %s",
				in(0), in(1), in(2), freq, m.outVolt, m.outVolt, m.outVolt, freq, batVolt, batVolt, 380.0, 380.0, m.temp,
				mode(), warningWord());
	}

	private String ul(Module m) {
		int va = (int) Math.round(m.kva() * 1000);
		return f("%05.1f %05.1f %05.1f %03d %05d %05d %05d %05d %05d %05d", m.amps, m.amps, m.amps, m.load, va, va, va,
				va * 9 / 10, va * 9 / 10, va * 9 / 10);
	}

	/** 0B charger module: input, charging volts and amps. */
	private String qc(Module m) {
		return f("%05.1f %05.1f %05.1f %04.1f %05.1f %05.1f %05.1f %05.1f %05.1f %04.1f %04.1f %04.1f %c 00000000 %s", in(0),
				in(1), in(2), freq, m.amps, m.amps, m.amps, m.outVolt, m.outVolt, m.amps, m.amps, m.temp, mode(), warningWord());
	}

	public synchronized void command(String line) {
		String[] w = line.trim().split("\\s+");
		Integer code = w[0].matches("(no)?warn") ? Integer.valueOf(w[1], 10) : null;
		if (code != null && code.intValue() == failCode()) {
			acFail = w[0].equals("warn");
		} else if (code != null && code.intValue() == 11) {
			batLow = w[0].equals("warn");
		} else if (w[0].equals("warn")) {
			warnings.add(code);
		} else if (w[0].equals("nowarn")) {
			warnings.remove(code);
		} else {
			super.command(line);
		}
	}
}
