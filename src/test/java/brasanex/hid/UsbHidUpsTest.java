/*
 * Exercises XcpShutDevice, HidApiWrapper and ShutHidDevice against the native library that the
 * build puts on java.library.path. Each test finds the device, reads a value, writes a setting,
 * calls expireBlock, expiredAllData or invalidAll, and then reads the setting back.
 */
package brasanex.hid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import brasanex.lib.PowerDeviceId;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.shut.imp.ShutHidDevice;
import brasanex.shut.xcp.XcpShutDevice;

/** The USB UPS of the native library stand-in (java.library.path set by the build). */
public class UsbHidUpsTest implements HIDConst_I, XCPConst_Error, PowerDeviceId {
	/**
	 * Vendor filter passed to findAllUsb: with VID_APC in its place no device is found, with
	 * VID_MGE one device is found.
	 */
	private static final short[] MGE = { VID_MGE, (short) 0xFFFF };

	@Test
	public void xcpShutDeviceFindsReadsAndSets() throws Exception {
		XcpShutDevice dev = new XcpShutDevice("USB");
		XCPDeviceData[] found = new XCPDeviceData[2];
		// A capacity of 2 leaves room for more than one match; the APC filter must return 0 and
		// the MGE filter 1, which leaves the device in found[0].
		assertEquals(0, dev.findAllUsb(found, 2, new short[] { VID_APC, (short) 0xFFFF }));
		assertEquals(1, dev.findAllUsb(found, 2, MGE));
		assertEquals(VID_MGE, found[0].vendorId);
		// The vendor id and serial number of the found entry select that same device for
		// searchOneUsb.
		assertEquals(XCPERR_NOERROR, dev.searchOneUsb(found[0].vendorId, 0, found[0].serialNumber));
		XCPData d = new XCPData();
		assertEquals(XCPERR_NOERROR, dev.i_Get(23, 57, 0, 0, d)); // input volts
		assertEquals(230, d.lValue);
		assertEquals(XCPERR_NOERROR, dev.i_Set(104, 0, 900)); // delay before startup
		dev.expireBlock(0, 0, null);
		assertEquals(XCPERR_NOERROR, dev.i_Get(40, 0, 0, 0, d));
		// The read-back only has to lie in 601 to 900, so a value lower than the 900 written still
		// passes.
		assertTrue(d.lValue > 600 && d.lValue <= 900);
		dev.close();
	}

	@Test
	public void hidApiWrapperOnLinux() {
		HidApiWrapper api = new HidApiWrapper();
		XCPDeviceData[] found = new XCPDeviceData[1];
		// Only one slot is given, and exactly one device must fill it.
		assertEquals(1, api.findAllUsb(found, 1, MGE));
		assertEquals(XCPERR_NOERROR, api.openOneDevice(found[0].vendorId, 0, found[0].serialNumber));
		XCPData d = new XCPData();
		assertEquals(XCPERR_NOERROR, api.i_Get(POWERCONVERTER_OUTPUT_VOLTAGE, d));
		assertEquals(2300, d.lValue); // tenths of a volt
		assertEquals(XCPERR_NOERROR, api.i_Set(POWERSUMMARY_AUDIBLEALARMCONTROL, AUDIBLE_CONTROL_MUTED));
		api.expiredAllData();
		assertEquals(XCPERR_NOERROR, api.i_Get(POWERSUMMARY_AUDIBLEALARMCONTROL, d));
		assertEquals(AUDIBLE_CONTROL_MUTED, d.lValue);
		assertEquals(XCPERR_ACTIONNOTSUPPORTED, api.i_Get(POWERCONVERTER_INPUT2_FREQUENCY, d)); // no bypass here
		api.close();
	}

	@Test
	public void shutHidDeviceSetsAReport() {
		ShutHidDevice dev = new ShutHidDevice();
		// After search(0), putInt and getInt name the values by their dotted paths.
		assertTrue(dev.search(0));
		assertTrue(dev.putInt("PowerSummary.AudibleAlarmControl", AUDIBLE_CONTROL_DISABLED));
		// invalidAll comes between the write and the read, as expireBlock and expiredAllData do in
		// the other two tests.
		dev.getReportMap().invalidAll();
		assertEquals(AUDIBLE_CONTROL_DISABLED, dev.getInt("PowerSummary.AudibleAlarmControl"));
		dev.close();
	}
}
