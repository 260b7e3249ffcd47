/*
 * Opens one ShutLink and one XcpShutDevice on COM2 for the whole class. It checks readings, sets
 * and controls against the fields of the link's ShutUps. The tests share that UPS state, so a test
 * that changes it puts it back. A separate COM3 pair checks that a string read fails once its link
 * closes.
 */
package brasanex.shut.xcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPData;
import brasanex.shut.ShutLink;
import shutups.ShutUps;

public class XcpShutDeviceTest implements XCPConst_Error {
	private static ShutLink link;
	private static XcpShutDevice dev;

	@BeforeClass
	public static void start() throws Exception {
		link = new ShutLink("COM2");
		dev = new XcpShutDevice("COM2");
		assertEquals(XCPERR_NOERROR, dev.search(0, "COM2", "", 2400, 0, 0));
	}

	@AfterClass
	public static void stop() throws Exception {
		dev.close();
		link.close();
	}

	/**
	 * Asserts no error and returns a boolean (varType 6) as 1 or 0, and any other type as lValue.
	 */
	private static long get(int subTree, int id) {
		XCPData d = new XCPData();
		assertEquals(XCPERR_NOERROR, dev.i_Get(subTree, id, 0, 0, d));
		return d.varType == 6 ? (d.boolValue ? 1 : 0) : d.lValue;
	}

	@Test
	public void metersAlarmsAndStrings() throws Exception {
		ShutUps ups = link.ups;
		assertEquals(ups.inVolts, get(23, 57));
		// The test expects this meter to equal the ShutUps frequency field divided by ten, using
		// integer division.
		assertEquals(ups.inFreq / 10, get(22, 29));
		assertEquals(ups.capacity, get(23, 35));
		XCPData d = new XCPData();
		assertEquals(XCPERR_METERNOTSUPPORTED, dev.i_Get(23, 19, 0, 0, d)); // no input current on this UPS
		assertEquals(XCPERR_NOERROR, dev.i_Get(45, 0, 0, 0, d));
		assertEquals("BX1000A0042", d.strValue);

		assertEquals(0, get(1, 168)); // on battery
		assertEquals(XCPERR_NOERROR, dev.i_IS(2, 0, 0, 0, d)); // AC fail
		assertFalse(d.getBooleanValue());
		ups.inVolts = 0;
		// Each change to the UPS fields is followed by expireBlock, before the reads that must see
		// it.
		dev.expireBlock(0, 0, null);
		assertEquals(1, get(1, 168));
		assertEquals(XCPERR_NOERROR, dev.i_IS(2, 0, 0, 0, d));
		assertTrue(d.getBooleanValue());
		// Puts the input voltage back to 230 and expires the block again for the tests that
		// follow.
		ups.inVolts = 230;
		dev.expireBlock(0, 0, null);
	}

	@Test
	public void setAndControl() throws Exception {
		ShutUps ups = link.ups;
		assertEquals(XCPERR_NOERROR, dev.i_Set(6, 1, 0)); // horn disabled
		assertEquals(1, ups.horn);
		assertEquals(XCPERR_NOERROR, dev.i_Control(XcpControlItems.CTRL_HORN, 0, 3, 0));
		assertEquals(3, get(14, 0));

		// long delays, so that a slow machine still reads them counting down
		assertEquals(XCPERR_NOERROR, dev.i_Control(XcpControlItems.CTRL_SHUTDOWN_RESTART, 0, 600, 300));
		dev.expireBlock(0, 0, null);
		long shutdown = get(39, 0), startup = get(40, 0);
		// Read right after the command, shutdown counts down from 600 and startup from 600 + 300 =
		// 900; the lower bounds leave up to 300 s for elapsed time.
		assertTrue(shutdown > 300 && shutdown <= 600);
		assertTrue(startup > 600 && startup <= 900);

		assertEquals(XCPERR_NOERROR, dev.i_Control(XcpControlItems.CTRL_BATTERY_TEST, 0, 1, 0));
		assertEquals(1, get(4, 0)); // in progress
		assertEquals(XCPERR_CTRLCMDNOTSUPPORTED, dev.i_Control(0x99, 0, 0, 0));
	}

	@Test
	public void stringOfAUpsThatStoppedAnsweringIsAnError() throws Exception {
		// A separate port is used, so closing this link leaves the shared COM2 pair untouched.
		ShutLink lost = new ShutLink("COM3");
		XcpShutDevice lostDevice = new XcpShutDevice("COM3");
		try {
			assertEquals(XCPERR_NOERROR, lostDevice.search(0, "COM3", "", 2400, 0, 0));
			XCPData d = new XCPData();
			assertEquals(XCPERR_NOERROR, lostDevice.i_Get(45, 0, 0, 0, d)); // its report of string indexes stays read
			lost.close();
			assertEquals(XCPERR_UPSCOMMLOST, lostDevice.i_Get(45, 0, 0, 0, d));
		} finally {
			lostDevice.close();
			lost.close();
		}
	}
}
