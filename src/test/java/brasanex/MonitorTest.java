/*
 * Starts two UpsStandIn servers, family 02 reached over TCP and family 04 through a socat
 * pseudo-terminal, searches both, then checks polled values, events and control commands. A
 * listener records each event's capid in events and its happen time in times. Both are read and
 * written under the lock of events, because engine threads add while tests read. waitFor,
 * deleteTree and the polling pattern here are shared with the other test classes.
 */
package brasanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.serial.CommEnumerator;
import brasanex.serial.CommPort;
import brasanex.serial.ConstCommand;
import brasanex.serial.Device;
import brasanex.serial.UPSEvent;
import brasanex.serial.imp.CCommEnumerator;
import brasanex.serial.imp.CDataBuffer;
import standin.UpsStandIn;

/** The start against the UPS stand-in: finding, polling, events and control commands. */
public class MonitorTest {
	static UpsStandIn ups02, ups04;
	static Process socat;
	static CCommEnumerator enumerator;
	static final List events = new ArrayList();
	static final Map times = new HashMap();

	@BeforeClass
	public static void start() throws Exception {
		deleteTree(new File("serial"));
		ups02 = new UpsStandIn("02", 0);
		ups02.testSeconds = 2;
		ups04 = new UpsStandIn("04", 0);
		File link = new File("ttyUPS04").getAbsoluteFile();
		link.delete();
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + link, "tcp:127.0.0.1:" + ups04.getPort()).start();
		waitFor(link::exists, 5000);
		enumerator = CCommEnumerator.getInstance();
		// The listener is added before the searches, so events from the first polls are not
		// missed.
		enumerator.getEventProcessor().addUPSEventListener(e -> {
			synchronized (events) {
				events.add(e.getCapid());
				times.put(e.getCapid(), Long.valueOf(e.getHappenTime()));
			}
		});
		assertTrue(Monitor.search(enumerator, "127.0.0.1:" + ups02.getPort()));
		assertTrue(Monitor.search(enumerator, link.getPath()));
	}

	@AfterClass
	public static void stop() throws Exception {
		socat.destroy();
		ups02.close();
		ups04.close();
	}

	/**
	 * Children are deleted before their parent, since File.delete fails on a directory that is not
	 * empty; listFiles gives null for a plain file or a missing path, which ends the recursion.
	 */
	static void deleteTree(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteTree(children[i]);
		}
		f.delete();
	}

	/**
	 * The condition is checked first, so one that is already true passes at once; a false one is
	 * retried every 100 ms, and the assertion fails with "timed out" once ms has passed.
	 */
	static void waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			brasanex.tool.Tool.sleep(100);
		}
	}

	/**
	 * Fails unless exactly one device was found on the port.
	 */
	static CDataBuffer data(String comm) {
		Device[] devices = enumerator.getCommPort(comm).getDeviceManager().getDevices();
		assertEquals(1, devices.length);
		return (CDataBuffer) devices[0].getGenData();
	}

	static void waitForEvent(String capid) {
		waitFor(() -> {
			synchronized (events) {
				return events.contains(capid);
			}
		}, 15000);
	}

	@Test
	public void findsAndPollsFamily02OverTcp() {
		CDataBuffer d = data("127.0.0.1");
		assertEquals("02", d.getPi());
		waitFor(() -> d.getInVoltR() == 2300, 10000);
		assertEquals("STANDIN", d.getModel());
		assertEquals(2200, d.getOutRatedVolt());
		assertEquals(240, d.getBatRatedVolt());
		assertEquals(500, d.getInFreq());
		assertEquals(15, d.getOutLoadR());
		assertEquals(274, d.getBatVolt());
		assertEquals(250, d.getInnerTemp());
	}

	@Test
	public void findsAndPollsFamily04OverPseudoTerminal() {
		CDataBuffer d = data(new File("ttyUPS04").getAbsolutePath());
		assertEquals("04", d.getPi());
		waitFor(() -> d.getOutVoltR() == 2300, 10000);
		assertEquals("LINE-INV", d.getModel());
		assertEquals(2200, d.getOutRatedVolt());
		assertEquals(40, d.getOutRatedCurr());
		assertEquals(500, d.getOutFreq());
	}

	@Test
	public void portsAskedForByTypeAreOfThatType() {
		CommPort[] ports = enumerator.getCommPorts(CommEnumerator.COMM_TYPE_TCP);
		assertEquals(1, ports.length);
		assertEquals("127.0.0.1", ports[0].getCommMes().getComm());
	}

	@Test
	public void mainsFailAndReturnRaiseThePowerFailEventAndItsEnd() {
		long start = System.currentTimeMillis();
		ups02.command("fail");
		waitForEvent("ushaPowerFail");
		synchronized (events) {
			// The event's happen time may not be earlier than the moment the mains failure was
			// commanded.
			assertTrue(((Long) times.get("ushaPowerFail")).longValue() >= start);
		}
		waitForEvent("ushaUpsOnBattery");
		ups02.command("restore");
		waitForEvent("CLEAR_ushaPowerFail");
	}

	@Test
	public void silenceIsCommunicationLostAndAnsweringItsEnd() {
		CDataBuffer d = data("127.0.0.1");
		ups02.command("silent");
		waitForEvent("ushaCommunicationLost");
		assertTrue(!d.getConnected());
		ups02.command("answer");
		waitFor(d::getConnected, 15000);
		// The clear must be the last event recorded, so nothing else may have arrived after
		// communication came back.
		synchronized (events) {
			assertEquals("CLEAR_ushaCommunicationLost", events.get(events.size() - 1));
		}
	}

	@Test
	public void batteryTestRunsAndEndsWithItsResult() throws Exception {
		CDataBuffer d = data("127.0.0.1");
		assertEquals(1, Monitor.sendCommand(enumerator, "127.0.0.1 SET_T"));
		waitForEvent("ushaTestInProgress");
		assertEquals(5, d.getTestresult());
		waitForEvent("ushaTestOver_success");
		assertEquals(1, d.getTestresult());
	}

	@Test
	public void shutdownShowsInTheStatusUntilCancelled() throws Exception {
		CDataBuffer d = data("127.0.0.1");
		Monitor.sendCommand(enumerator, "127.0.0.1 SET_S 05");
		waitFor(() -> d.getShutdown() == 1, 10000);
		assertTrue(ups02.isShutdownActive());
		Monitor.sendCommand(enumerator, "127.0.0.1 SET_C");
		waitFor(() -> d.getShutdown() == 0, 10000);
		assertTrue(!ups02.isShutdownActive());
	}

	/** The start in a second JVM: polls the saved devices, lists its ports, skips a bad argument, says when no device got a command. */
	@Test
	public void restartPollsTheSavedDevicesAgain() throws Exception {
		// Saves the found devices before the second JVM starts, so that it can poll them again.
		enumerator.write();
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.locale.providers=COMPAT", "-cp", System.getProperty("java.class.path"), "brasanex.Monitor",
				"127.0.0.1:abc").redirectErrorStream(true).start();
		// A one-element array lets the reader lambda set the flag, and the StringBuffer is
		// synchronized, so the test thread can read it while the reader appends.
		final boolean[] polled = new boolean[1];
		final StringBuffer out = new StringBuffer();
		Thread reader = new Thread(() -> {
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line;
				while ((line = br.readLine()) != null) {
					out.append(line).append('\n');
					polled[0] |= line.startsWith("127.0.0.1 ") && line.contains("inVoltR=2300");
				}
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		try {
			// A command for a port with no device has to be answered with the "no device on port"
			// line.
			p.getOutputStream().write("10.9.9.9 SET_T\n".getBytes());
			p.getOutputStream().flush();
			waitFor(() -> polled[0] && out.indexOf("no device on port 10.9.9.9\n") >= 0, 60000);
			assertTrue(out.toString(), out.indexOf("127.0.0.1:abc found=false\n") >= 0);
			assertTrue(out.toString(), out.indexOf("port name=127.0.0.1,commtype=4,") >= 0);
		} finally {
			// Destroyed in finally, so the child JVM does not outlive a failed assertion.
			p.destroy();
		}
	}
}
