/*
 * Feeds reply strings to ComOldWinpower decoders and checks, through a recording RmiUpsData, which
 * values each decoder hands on. decode clears the received flag, runs processValue, and requires
 * that a reply is marked received exactly when something was recorded. It returns the log, or "-"
 * for a rejected reply. Expected logs use Rec's notation: "720:=2" is submitIntValue(720, 2),
 * "1031:(30,1)" is submitIntValue(1031, 30, 1), and "1034(1,0)" is setIntValue(1034, 1, 0).
 */
package brasanex.serial.fuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

import brasanex.serial.command.ComOldWinpower;

public class FujiDecodersTest {

	/** Writes down each value handed in, in order. */
	static class Rec implements RmiUpsData {
		/**
		 * One token per call, so the log's order is the order of the calls.
		 */
		StringBuffer log = new StringBuffer();

		void add(String s) {
			// A space goes before every token except the first, so the log has no leading space.
			log.append(log.length() == 0 ? "" : " ").append(s);
		}

		public void setIntValue(Integer id, int typeId, int value) {
			add(id + "(" + typeId + "," + value + ")");
		}

		public void setIntValue(Integer id, int value) {
			add(id + "=" + value);
		}

		public void submitIntValue(Integer id, int typeId, int value) {
			add(id + ":(" + typeId + "," + value + ")");
		}

		public void submitIntValue(Integer id, int value) {
			add(id + ":=" + value);
		}

		public void setStringValue(Integer id, String value) {
			add(id + "='" + value + "'");
		}

		public void setEventLog(int ups2ipmEventno, long time) {
			add("log " + ups2ipmEventno + "@" + time);
		}

		public void setOutOn(boolean outOn) {
			add("out=" + outOn);
		}

		public void setWarning(String warningMsg) {
			add("warn=" + warningMsg);
		}

		public void setAbmStatus(int status) {
			add("abm=" + status);
		}

		public void setTestResult(int testStatus) {
			add("test=" + testStatus);
		}
	}

	/** Hands the reply to the decoder; returns what it filled, "-" when it did not take the reply. */
	private static String decode(ComOldWinpower cmd, String reply) {
		Rec rec = new Rec();
		// Cleared first so that isReceived reflects this reply alone; the assertion below then
		// ties the flag to whether anything was logged and shows the log on failure.
		cmd.setReceived(false);
		cmd.processValue(rec, reply);
		assertEquals(rec.log.toString(), cmd.isReceived(), rec.log.length() > 0);
		return cmd.isReceived() ? rec.log.toString() : "-";
	}

	@Test
	public void oneCharacterAndNumberReplies() {
		// "(2" is accepted, while "(7" is rejected and nothing is recorded.
		assertEquals("720:=2", decode(new ComBSq(), "(2\r"));
		assertEquals("-", decode(new ComBSq(), "(7\r"));
		assertEquals("855:=1", decode(new ComFRq(), "(1\r"));
		assertEquals("854:=0", decode(new ComSOBq(), "(0\r"));
		// A trailing \r\n is accepted, but the two-digit "(10" is rejected.
		assertEquals("921:=1", decode(new ComWFDq(), "(1\r\n"));
		assertEquals("-", decode(new ComWFDq(), "(10\r"));
		// Both values come out ten times larger: 60 gives 600 and 0220 gives 2200.
		assertEquals("1041:=600", decode(new ComCFq(), "(60\r"));
		assertEquals("1040:=2200", decode(new ComVq(), "(0220\r"));
	}

	@Test
	public void outletDelayRepliesAnswerOnlyTheirOutlet() {
		assertEquals("1031:(30,1)", decode(new ComLSARDq(1), "(01 00030\r"));
		// 99999 is passed on as -1, and a reply for outlet 02 is rejected by the decoder made for
		// outlet 1.
		assertEquals("1031:(-1,1)", decode(new ComLSARDq(1), "(01 99999\r"));
		assertEquals("-", decode(new ComLSARDq(1), "(02 00030\r"));
		assertEquals("1032:(120,3)", decode(new ComLSASDq(3), "(03 00120\r"));
	}

	@Test
	public void batteryInputAndOutputReplies() {
		// Volts and the like are scaled by ten (272.0 gives 2720), and 001.5 appears nowhere in
		// the log. A reply missing its last field is rejected outright.
		assertEquals("802=2720 807=20 808=2400 806=100 805=30 803=25 abm=1 test=0",
				decode(new ComQBAT(), "(272.0 20 240.0 100 00030 025 001.5 1 0\r"));
		assertEquals("-", decode(new ComQBAT(), "(272.0 20 240.0 100 00030 025 001.5 1\r"));
		// 230.1 is passed on twice, as 902 and 908, and the three 000.0 fields are not passed on
		// at all.
		assertEquals("902=2301 908=2301 909=2312 910=2323 918=101 919=102 920=103 901=500"
				+ " 912=2290 913=2280 914=2270 915=501 906=3800 907=3790",
				decode(new ComQIN(), "(230.1 231.2 232.3 010.1 010.2 010.3 50.0 229.0 228.0 227.0"
						+ " 000.0 000.0 000.0 50.1 380.0 379.0\r"));
		// 1.100 through 1.600 are scaled by 1000, while 003.0 and 004.0 come out as 3 and 4; the
		// final field 1x011 yields out=true, four 1034 entries and 1029=3.
		assertEquals("1003=2201 1006=2201 1007=2202 1008=2203 1005=51 1009=51 1010=52 1011=53"
				+ " 1002=500 1004=25 1012=1100 1013=1200 1014=1300 1015=1400 1016=1500 1017=1600"
				+ " 1018=3 1019=4 out=true 1034(1,0) 1034(2,2) 1034(1,3) 1034(1,4) 1029=3",
				decode(new ComQOUT(), "(220.1 220.2 220.3 005.1 005.2 005.3 50.0 025 1.100 1.200"
						+ " 1.300 1.400 1.500 1.600 003.0 004.0 1x011\r"));
	}

	@Test
	public void upsAndWarningReplies() {
		// The padding after the model name is trimmed, and only some of the numeric fields are
		// recorded.
		assertEquals("502='DL7112L' 911=3 1020=1 516='SN00000000001234' 515='01.02' 712=0",
				decode(new ComQUPS(), "(DL7112L                          1 1 3 1 SN00000000001234"
						+ " 01.02 3 0 0 0 0 00000000000000000000000\r"));
		// The warning string is passed on whole, without the leading ( and the line ending.
		assertEquals("warn=1000000000000000000000000000000000A",
				decode(new ComQWARN(), "(1000000000000000000000000000000000A\r\n"));
	}

	@Test
	public void logReplyGivesEachEventOnce() {
		ComQLOG log = new ComQLOG();
		// GregorianCalendar counts months from 0, so month 0 matches the reply's 01; the expected
		// time is that moment plus 1 ms.
		long t = new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis() + 1;
		assertEquals("log 12@" + t, decode(log, "(0012 2024 01 02 03 04 05\r"));
		// The same ComQLOG instance rejects a repeat of its last entry and a date made of dashes,
		// but accepts the next event number.
		assertEquals("-", decode(log, "(0012 2024 01 02 03 04 05\r"));
		assertEquals("-", decode(log, "(0012 ---- -- -- -- -- --\r"));
		assertTrue(decode(log, "(0013 2024 01 02 03 04 05\r").startsWith("log 13@"));
	}
}
