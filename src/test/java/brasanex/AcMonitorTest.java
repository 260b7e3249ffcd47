package brasanex;

import static brasanex.MonitorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.serial.Device;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.imp.CCommEnumerator;
import standin.AcMonitorStandIn;

/** The start against the AC monitor stand-in: polling, branches, warnings and settings. */
public class AcMonitorTest {
	static AcMonitorStandIn ac;
	static CCommEnumerator enumerator;
	/**
	 * The processor adds from engine threads while tests read, so every access locks the list
	 * itself.
	 */
	static final List events = new ArrayList();

	@BeforeClass
	public static void start() throws Exception {
		MonitorTest.deleteTree(new File("serial"));
		ac = new AcMonitorStandIn(0);
		// The processor is set before the search, so events raised by the first polls are recorded
		// too.
		AcDataBuffer.instance().setEventProcessor(e -> {
			synchronized (events) {
				events.add(e.getCapid() + " " + e.getStatus());
			}
		});
		enumerator = CCommEnumerator.getInstance();
		assertTrue(Monitor.search(enumerator, "127.0.0.1:" + ac.getPort()));
	}

	@AfterClass
	public static void stop() throws Exception {
		ac.close();
	}

	static Device device() {
		Device[] devices = enumerator.getCommPort("127.0.0.1").getDeviceManager().getDevices();
		assertEquals(1, devices.length);
		return devices[0];
	}

	static boolean happened(String event) {
		synchronized (events) {
			return events.contains(event);
		}
	}

	@Test
	public void pollsMeasurementsAndBranches() {
		AcGenData g = (AcGenData) device().getGenData();
		AcModelData m = (AcModelData) device().getModelData();
		// 21 branches and an environment temperature of 300 show that a full poll has arrived
		// before the single values are checked.
		waitFor(() -> g.getSpurSet().size() == 21 && g.getEnvtemp() == 300, 10000);
		assertEquals("18", g.getPi());
		assertEquals(2210, g.getInvolts());
		assertEquals(500, g.getInfreq());
		assertEquals(330, g.getTcurrent());
		assertEquals(96, g.getFactor());
		assertEquals(22, g.getInthdvt());
		assertEquals(42, g.getInthdit());
		assertEquals(50, m.getZerocur());
		assertEquals(450, m.getWarntemp());
		assertEquals(1, m.getSwitchnum());
		assertEquals(2200, g.getSpurItem("08").getVolt());
		String printed = Monitor.acData(g, m);
		assertTrue(printed, printed.contains(" 03=2200/85/0/0 ") && printed.contains(" 08=2200/0/1/0 "));
	}

	@Test
	public void qgWarningRaisesItsEventAndItsClearOnlyForBranchesOfTheModules() {
		// Branch 30 is raised along with branch 3, but only branch 3 may give an event, and
		// clearing branch 3 must not also clear the over-temperature warning, which stays set.
		ac.warning("acBranchOverCurrent", 3, true);
		ac.warning("acBranchOverCurrent", 30, true);
		ac.warning("acOverTemperature", 0, true);
		waitFor(() -> happened("acBranchOverCurrent 3") && happened("acOverTemperature 0"), 10000);
		ac.warning("acBranchOverCurrent", 3, false);
		waitFor(() -> happened("CLEAR_acBranchOverCurrent 3"), 10000);
		assertFalse(happened("CLEAR_acOverTemperature 0"));
		assertFalse(happened("acBranchOverCurrent 30"));
	}

	@Test
	public void lrSettingComesBackInTheNextPoll() throws Exception {
		AcModelData m = (AcModelData) device().getModelData();
		assertEquals(1, Monitor.sendCommand(enumerator, "127.0.0.1 SET_AC_LR 260.0 170.0 090.0 001.0 240.0 190.0 030.0 000.5"));
		// Each LR value reads back in tenths: 260.0 gives 2600 and 000.5 gives 5.
		waitFor(() -> m.getInhvolt() == 2600, 10000);
		assertEquals(1700, m.getInlvolt());
		assertEquals(900, m.getInhcur());
		assertEquals(1900, m.getSpurlvolt());
		assertEquals(5, m.getSpurlcur());
	}
}
