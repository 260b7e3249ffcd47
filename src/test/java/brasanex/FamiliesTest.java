/*
 * Checks that the search finds and polls UPS families 01, 09, 0D and 02 over different kinds of
 * port. Families 01, 09 and 0D are reached through pseudo-terminals that socat links to each
 * UpsStandIn's TCP port. One unit answers at RS485 address 05 over TCP, and one is behind the USB
 * port, with the usb.ups system property set to its address. The RS485 search runs on its own
 * daemon thread from the class start, so its test waits while the others run. Every socat process
 * is kept in socats and destroyed after the class.
 */
package brasanex;

import static brasanex.MonitorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.serial.ConstData;
import brasanex.serial.Device;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;
import standin.UpsStandIn;

/** The start against the UPS stand-in as the other families, an RS485 unit over TCP and a UPS on the USB bridge. */
public class FamiliesTest {
	static final List socats = new ArrayList();
	static CCommEnumerator enumerator;
	/** What the search of the RS485 adapter returned, null while it runs. */
	static volatile Boolean rs485Found;

	@BeforeClass
	public static void start() throws Exception {
		MonitorTest.deleteTree(new File("serial"));
		UpsStandIn usb = new UpsStandIn("02", 0);
		usb.load = 45;
		System.setProperty("usb.ups", "127.0.0.1:" + usb.getPort());
		enumerator = CCommEnumerator.getInstance();
		UpsStandIn rs485 = new UpsStandIn("02", 0);
		rs485.cmc = "05";
		rs485.load = 35;
		// the scan goes on over the other unit addresses (about 45 s) while the other tests run
		Thread scan = new Thread(() -> rs485Found = Monitor.search(enumerator, "127.0.0.1:" + rs485.getPort()));
		scan.setDaemon(true);
		scan.start();
	}

	@AfterClass
	public static void stop() {
		for (int i = 0; i < socats.size(); i++) {
			((Process) socats.get(i)).destroy();
		}
	}

	/** A pseudo-terminal linked to the stand-in, searched by the start. */
	static String search(UpsStandIn ups) throws Exception {
		File link = new File("ttyUPS" + ups.family).getAbsoluteFile();
		// Removing an old link first means that waitFor(link::exists) only passes once this socat
		// has made the link.
		link.delete();
		socats.add(new ProcessBuilder("socat", "pty,raw,echo=0,link=" + link, "tcp:127.0.0.1:" + ups.getPort()).start());
		waitFor(link::exists, 5000);
		assertTrue(Monitor.search(enumerator, link.getPath()));
		return link.getPath();
	}

	static Device[] devices(String comm) {
		return enumerator.getCommPort(comm).getDeviceManager().getDevices();
	}

	static CDataBuffer data(String comm) {
		Device[] devices = devices(comm);
		assertEquals(1, devices.length);
		return (CDataBuffer) devices[0].getGenData();
	}

	@Test
	public void family01IsFoundByQ4AndPolled() throws Exception {
		CDataBuffer d = data(search(new UpsStandIn("01", 0)));
		assertEquals("01", d.getPi());
		// LOW_DETECT_FREQ is waited for apart from the voltage, since it stays null until a poll
		// has filled it in.
		waitFor(() -> d.getInVoltR() == 2300 && d.getData(ConstData.LOW_DETECT_FREQ) != null, 10000);
		assertEquals("STANDIN", d.getModel());
		assertEquals(2200, d.getInRatedVolt());
		assertEquals(15, d.getOutLoadR());
		assertEquals(274, d.getBatVolt());
		assertEquals(450, d.getData(ConstData.LOW_DETECT_FREQ));
	}

	@Test
	public void xpParallelUnitsAreOneDeviceEachAndLeaveWhenQsDropsThem() throws Exception {
		UpsStandIn ups = new UpsStandIn("09", 0);
		ups.units = 3;
		String tty = search(ups);
		Device[] devices = devices(tty);
		Set addrs = new HashSet();
		for (int i = 0; i < devices.length; i++) {
			CDataBuffer d = (CDataBuffer) devices[i].getGenData();
			assertEquals("09", d.getPi());
			waitFor(() -> d.getBatCapa() == 100 && d.getInVoltR() == 2300, 10000);
			addrs.add(devices[i].getAddress().getParallelAddr());
		}
		// Three parallel units give three devices, told apart only by the parallel addresses 01,
		// 02 and 03.
		assertEquals(new HashSet(List.of("01", "02", "03")), addrs);
		ups.units = 2;
		// Once the units drop to 2, one device must leave the port within 10 s.
		waitFor(() -> devices(tty).length == 2, 10000);
	}

	@Test
	public void castleIsFoundByItsPiAndPolledWithItsSettings() throws Exception {
		CDataBuffer d = data(search(new UpsStandIn("0D", 0)));
		assertEquals("0D", d.getPi());
		waitFor(() -> d.getOutPowerR() == 135, 10000);
		assertEquals("STANDIN", d.getModel());
		assertEquals(2200, d.getOutRatedVolt());
		assertEquals(500, d.getOutFreq());
		assertEquals(100, d.getBatCapa());
		assertEquals(3, d.getOutsource());
		assertEquals(15, d.getOutLoadR());
		assertEquals(7, d.getData(ConstData.CYCLE_DISCHARGE_DAY));
	}

	@Test
	public void rs485UnitOverTcpIsFoundByItsAddressAlone() {
		// The RS485 scan goes on over the other unit addresses and can outlast the other tests,
		// hence the 300 s wait.
		waitFor(() -> rs485Found != null, 300000);
		assertTrue(rs485Found);
		CDataBuffer d = data("127.0.0.1");
		assertEquals(new CAddress("127.0.0.1", "05"), devices("127.0.0.1")[0].getAddress());
		waitFor(() -> d.getOutLoadR() == 35, 30000);
		assertEquals("STANDIN", d.getModel());
	}

	@Test
	public void usbBridgeUpsIsFoundAndPolled() {
		// The "USB" search reaches the UpsStandIn whose address was put in usb.ups at the class
		// start, the one with a load of 45.
		assertTrue(Monitor.search(enumerator, "USB"));
		CDataBuffer d = data("USB");
		assertEquals("02", d.getPi());
		waitFor(() -> d.getOutLoadR() == 45, 10000);
		assertEquals("STANDIN", d.getModel());
	}
}
