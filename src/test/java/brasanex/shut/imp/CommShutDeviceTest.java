/*
 * Drives CommShutDevice over the COM1 link that ShutLink creates once for the class, and compares
 * what it reads and writes with the fields of the ShutUps behind it. All tests share that ShutUps
 * and the file config/COM1_REPORT.des. The first test deletes the file and expects search to write
 * REPORT_DESC there; the other two first write their own descriptor there.
 */
package brasanex.shut.imp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import brasanex.hid.HIDConst_I;
import brasanex.shut.ShutLink;
import shutups.ShutUps;

public class CommShutDeviceTest {
	private static ShutLink link;

	@BeforeClass
	public static void start() throws Exception {
		// The same name is then passed to CommShutDevice in each test.
		link = new ShutLink("COM1");
	}

	@AfterClass
	public static void stop() throws Exception {
		link.close();
	}

	@Test
	public void readsAndSetsTheUpsValues() throws Exception {
		ShutUps ups = link.ups;
		// With no cached descriptor, the file that search leaves behind must equal REPORT_DESC
		// byte for byte.
		new File("config/COM1_REPORT.des").delete();
		CommShutDevice dev = new CommShutDevice("COM1");
		assertTrue(dev.search(0));
		assertArrayEquals(ShutUps.REPORT_DESC, Files.readAllBytes(new File("config/COM1_REPORT.des").toPath()));
		assertEquals(ups.inVolts, dev.getInt("PowerConverter.Input.Voltage"));
		assertEquals(ups.inFreq, dev.getInt("PowerConverter.Input.Frequency"));
		assertEquals(ups.runTime, dev.getInt("PowerSummary.RunTimeToEmpty"));
		assertEquals(1, dev.getInt("PowerSummary.PresentStatus.Batt.ACPresent"));
		assertEquals(0, dev.getInt("PowerSummary.PresentStatus.Batt.Discharging"));
		// Output.Voltage reads -1000, the same value the second test expects for a path left out
		// of its descriptor.
		assertEquals(-1000, dev.getInt("Output.Voltage"));

		// With inVolts at 0 and the reports invalidated, the next reads must show ACPresent 0 and
		// Discharging 1.
		ups.inVolts = 0;
		dev.getReportMap().invalidAll();
		assertEquals(0, dev.getInt("PowerSummary.PresentStatus.Batt.ACPresent"));
		assertEquals(1, dev.getInt("PowerSummary.PresentStatus.Batt.Discharging"));

		assertTrue(dev.putInt("PowerSummary.AudibleAlarmControl", HIDConst_I.AUDIBLE_CONTROL_MUTED));
		// putInt must reach the ShutUps, whose horn field then holds the muted value.
		assertEquals(HIDConst_I.AUDIBLE_CONTROL_MUTED, ups.horn);
		dev.close();
	}

	@Test
	public void searchTakesTheCachedDescriptor() throws Exception {
		// a cached descriptor without the output collection: its paths are not asked of the UPS
		new File("config").mkdirs();
		FileOutputStream out = new FileOutputStream("config/COM1_REPORT.des");
		// The last 24 bytes, which the comment above calls the output collection, are left out of
		// the file.
		out.write(ShutUps.REPORT_DESC, 0, ShutUps.REPORT_DESC.length - 24);
		out.close();
		CommShutDevice dev = new CommShutDevice("COM1");
		assertTrue(dev.search(0));
		// A path in the cut-off collection reads -1000, while RemainingCapacity still matches the
		// ShutUps.
		assertEquals(-1000, dev.getInt("PowerConverter.Output.Voltage"));
		assertEquals(link.ups.capacity, dev.getInt("PowerSummary.RemainingCapacity"));
		dev.close();
	}

	@Test
	public void setsAReportLongerThanOneFrame() throws Exception {
		// a cached descriptor whose battery test report holds nine bytes after its id: two frames
		byte[] desc = ShutUps.REPORT_DESC.clone();
		int i = 0;
		while (desc[i] != 0x58) i++; // usage Test, then size 8 and count 1
		// Per the comment above, i + 4 holds the count; raising it from 1 to 9 gives the nine-byte
		// report.
		desc[i + 4] = 9;
		new File("config").mkdirs();
		Files.write(new File("config/COM1_REPORT.des").toPath(), desc);
		CommShutDevice dev = new CommShutDevice("COM1");
		assertTrue(dev.search(0));
		dev.getReportMap().getReport(5).setValid(true); // this UPS sends its own two bytes
		assertTrue(dev.putInt("BatterySystem.Test", HIDConst_I.ACTION_QUICKTEST));
		assertEquals(5, link.ups.testResult); // in progress
		dev.close();
	}
}
