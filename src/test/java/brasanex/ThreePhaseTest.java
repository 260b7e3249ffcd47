package brasanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.serial.ConstData;
import brasanex.serial.Device;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDataBuffer;
import standin.ThreePhaseStandIn;
import standin.ThreePhaseStandIn.Module;

/**
 * The start against the stand-in as each three-phase, parallel or modular
 * family, one at a time on the adapter 127.0.0.1: found, polled per phase and
 * per module, one warning raising its event.
 */
public class ThreePhaseTest {
	static CCommEnumerator enumerator;
	/**
	 * Holds "capid address" strings that the listener thread adds and waitForEvent reads, so both
	 * sides lock on the list itself.
	 */
	static final List events = new ArrayList();
	/**
	 * The ThreePhaseStandIn of the current test; null until the first find, then closed by the
	 * next find or by stop.
	 */
	static ThreePhaseStandIn ups;

	@BeforeClass
	public static void start() throws Exception {
		// Deleted before getInstance so the enumerator does not start with whatever an earlier run
		// left in the serial directory.
		MonitorTest.deleteTree(new File("serial"));
		enumerator = CCommEnumerator.getInstance();
		// Registered once for the whole class; each event is recorded as its capid, a space and
		// its address's subString, the same form waitForEvent builds to look for.
		enumerator.getEventProcessor().addUPSEventListener(e -> {
			synchronized (events) {
				events.add(e.getCapid() + " " + e.getAddress().subString());
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		// Closes only the last ThreePhaseStandIn; find closed the earlier ones as it replaced
		// them.
		ups.close();
	}

	/** Starts the stand-in as the family in place of the previous one, searches it and returns its device's data. */
	static CDataBuffer find(String family) throws Exception {
		// On the second and later calls, the old port is removed from the enumerator before its
		// ThreePhaseStandIn is closed, so the search below finds one device, not two.
		if (ups != null) {
			enumerator.removeCommPort("127.0.0.1");
			ups.close();
		}
		ups = new ThreePhaseStandIn(family, 0);
		// Cleared before the search, so events left from the previous family cannot satisfy this
		// test's waits.
		synchronized (events) {
			events.clear();
		}
		assertTrue(Monitor.search(enumerator, "127.0.0.1:" + ups.getPort()));
		Device[] devices = enumerator.getCommPort("127.0.0.1").getDeviceManager().getDevices();
		assertEquals(1, devices.length);
		// The only device's general data is cast to CDataBuffer, and its Pi must equal the family
		// code, for example 05.
		CDataBuffer d = (CDataBuffer) devices[0].getGenData();
		assertEquals(family, d.getPi());
		return d;
	}

	/** Waits for the event from each address (without the comm). */
	static void waitForEvent(String capid, String... addrs) {
		// Waits for one address after another, each with its own limit of 10000 passed to
		// MonitorTest.waitFor; an empty string matches an event whose address subString is empty.
		for (int i = 0; i < addrs.length; i++) {
			String event = capid + " " + addrs[i];
			MonitorTest.waitFor(() -> {
				synchronized (events) {
					return events.contains(event);
				}
			}, 10000);
		}
	}

	/** Waits until the module's values are those of the stand-in's module. */
	static void waitForModule(CDataBuffer d, String addr) {
		// The ThreePhaseStandIn's own Module for that address gives the expected values: load is
		// compared as is, outVolt and temp are scaled by ten and truncated, so an outVolt of 222.0
		// must read 2220, and every module's input voltage must read 2300.
		Module s = (Module) ups.modules.get(addr);
		MonitorTest.waitFor(() -> {
			// Null until that module has been polled, so the wait keeps trying instead of failing
			// on a null.
			CDataBuffer m = d.getModuleInfo(addr);
			return m != null && m.getOutLoadR() == s.load && m.getOutVoltR() == (int) (s.outVolt * 10)
					&& m.getInnerTemp() == (int) (s.temp * 10) && m.getInVoltR() == 2300;
		}, 10000);
	}

	@Test
	public void family05ByRs485AddressPerPhase() throws Exception {
		CDataBuffer d = find("05");
		// warn 06 is expected to raise ushaUpsOverLoad at address 01, which is awaited at the end.
		ups.command("warn 06");
		assertEquals("01", d.getAddress().getCmcAddr());
		// The values asserted after this wait are read at once, so they must already be filled by
		// the time INVOLT_BYPASS_T is.
		MonitorTest.waitFor(() -> d.getData(ConstData.INVOLT_BYPASS_T) != null, 10000);
		assertEquals(2280, ((Integer) d.getData(ConstData.INVOLT_BYPASS_T)).intValue());
		assertEquals(2320, d.getInVoltT());
		assertEquals(2220, d.getOutVoltT());
		assertEquals(2600, d.getOutVAT());
		assertEquals(2700, d.getBatVolt());
		assertEquals("3C3 20K", d.getModel());
		waitForEvent("ushaUpsOverLoad", "01");
	}

	@Test
	public void family07ParallelPerPhaseWithBatteryFromCellVolts() throws Exception {
		CDataBuffer d = find("07");
		// fail is expected to raise ushaPowerFail at 01; the wait needs both the T-phase output of
		// 2220 and a LOW_VOLT_BYPASS value before the battery and bypass values are read.
		ups.command("fail");
		MonitorTest.waitFor(() -> d.getOutVoltT() == 2220 && d.getData(ConstData.LOW_VOLT_BYPASS) != null, 10000);
		assertEquals(2700, d.getBatVolt());
		assertEquals(1760, ((Integer) d.getData(ConstData.LOW_VOLT_BYPASS)).intValue());
		waitForEvent("ushaPowerFail", "01");
	}

	@Test
	public void family06ArrayModules() throws Exception {
		CDataBuffer d = find("06");
		ups.command("warn 01");
		waitForModule(d, "01");
		waitForModule(d, "02");
		assertEquals(2320, d.getInVoltT());
		assertEquals(105, d.getOutCurR());
		// The warning is awaited both at module address 02 and at the empty address.
		waitForEvent("eventInverterOverTemperature", "02", "");
	}

	@Test
	public void family08CabinetModulesPerPhaseAndPrinted() throws Exception {
		CDataBuffer d = find("08");
		ups.command("warn 13");
		ups.command("warn 20");
		// Module addresses in this family have two parts, as in 01,01 and 01,02, and waitForModule
		// takes them the same way.
		waitForModule(d, "01,01");
		waitForModule(d, "01,02");
		MonitorTest.waitFor(() -> d.getOutCurT() == 115, 10000);
		assertEquals(20000, d.getOutRatedVA());
		// System.out is swapped for a buffer only around Monitor.print and restored in finally, so
		// a failing print cannot leave the output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Monitor.print(enumerator);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("outVoltR=2200, outVoltS=2210, outVoltT=2220"));
		assertTrue(printed.toString().contains("module 01,02, outRatedVA=10000, inVoltR=2300, outVoltR=2220, outCurR=70, outLoadR=30, innerTemp=320"));
		// The two warnings sent above must give ushaUpsBatteryOpen at module 01,02 and at the
		// empty address, and ushaUpsBypassAbnormal at the empty address.
		waitForEvent("ushaUpsBatteryOpen", "01,02", "");
		waitForEvent("ushaUpsBypassAbnormal", "");
	}

	@Test
	public void family0BMiniArrayModulesByType() throws Exception {
		CDataBuffer d = find("0B");
		ups.command("warn 16");
		waitForModule(d, "01");
		waitForModule(d, "02");
		// Module 03 is checked apart from waitForModule, by an inner temperature of 330 and an
		// input current of 80.
		MonitorTest.waitFor(() -> d.getModuleInfo("03") != null && d.getModuleInfo("03").getInnerTemp() == 330, 10000);
		assertEquals(80, ((Integer) d.getModuleInfo("03").getData(ConstData.IN_CURRENT_R)).intValue());
		assertEquals(2210, d.getOutVoltS());
		assertEquals(2280, ((Integer) d.getData(ConstData.INVOLT_BYPASS_S)).intValue());
		// ushaUpsFanLock is awaited at the empty address and at modules 01 and 03, but not at 02.
		waitForEvent("ushaUpsFanLock", "", "01", "03");
	}
}
