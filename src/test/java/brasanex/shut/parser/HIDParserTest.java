/*
 * Parses the ShutUps report descriptor through HIDParser into HIDPathData, either whole, cut short
 * or with one byte changed. It checks the report id, bit offset and bit size found for named usage
 * paths. The first test also builds a ReportMap from the same parser and reads two fields back
 * from a filled report buffer.
 */
package brasanex.shut.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import shutups.ShutUps;

public class HIDParserTest {

	/**
	 * Copies len bytes into the parser's own buffer and then sets the size, so a len below
	 * desc.length parses only that prefix; len must fit the buffer or arraycopy throws.
	 */
	private static HIDPathData parse(HIDParser parser, byte[] desc, int len) {
		System.arraycopy(desc, 0, parser.getReportDesc(), 0, len);
		parser.setReportDescSize(len);
		HIDPathData paths = new HIDPathData();
		paths.parseHIDData(parser);
		return paths;
	}

	private static void assertField(HIDData d, int reportId, int offset, int size) {
		assertTrue(d.getParsed());
		assertEquals(reportId, d.getReportId());
		assertEquals(offset, d.getOffset());
		assertEquals(size, d.getSize());
	}

	@Test
	public void upsDescriptorGivesReportsOffsetsAndValues() {
		HIDParser parser = new HIDParser();
		HIDPathData paths = parse(parser, ShutUps.REPORT_DESC, ShutUps.REPORT_DESC.length);
		HIDData runTime = paths.getHIDData("PowerSummary.RunTimeToEmpty");
		assertField(runTime, 2, 8, 16);
		assertEquals(65535, runTime.getLogMax()); // 4-byte item
		HIDData shutdown = paths.getHIDData("PowerSummary.DelayBeforeShutdown");
		assertField(shutdown, 3, 0, 16);
		assertEquals(-1, shutdown.getLogMin()); // 1-byte item, signed
		assertField(paths.getHIDData("PowerSummary.DelayBeforeStartup"), 3, 16, 16);
		assertField(paths.getHIDData("PowerSummary.PresentStatus.Good"), 4, 7, 1);
		assertField(paths.getHIDData("PowerConverter.Output.Frequency"), 7, 16, 16);
		assertEquals(-1, paths.getHIDData("PowerConverter.Output.Frequency").getUnitExp());
		assertFalse(paths.getHIDData("Output.Voltage").getParsed());

		ReportMap reports = new ReportMap();
		reports.createReport(parser);
		Report r = reports.getReport(3);
		assertEquals(6, r.getSize());
		byte[] b = r.getBuffer();
		// The test expects bit offset 0 to start at b[1]: 0xFF 0xFF reads as -1 for the signed
		// delay, and 30 in b[3] with b[4] zero reads as 30 at bit offset 16.
		b[1] = (byte) 0xFF;
		b[2] = (byte) 0xFF;
		b[3] = 30;
		assertEquals(-1, r.getValue(shutdown));
		assertEquals(30, r.getValue(paths.getHIDData("PowerSummary.DelayBeforeStartup")));
	}

	@Test
	public void itemCutByTheEndStopsTheParse() {
		int cut = 0;
		while (ShutUps.REPORT_DESC[cut] != 0x27) cut++; // the 4-byte logical maximum of report 2
		// cut + 3 keeps the item's prefix and two of its four data bytes, so the descriptor ends
		// mid-item.
		HIDPathData paths = parse(new HIDParser(), ShutUps.REPORT_DESC, cut + 3);
		assertTrue(paths.getHIDData("PowerSummary.RemainingCapacity").getParsed());
		assertFalse(paths.getHIDData("PowerSummary.RunTimeToEmpty").getParsed());
	}

	/**
	 * The timeout fails the test rather than waiting forever if the parse does not end.
	 */
	@Test(timeout = 20000)
	public void itemsOfNoFieldAreSkipped() {
		// Cloned so the shared ShutUps descriptor stays whole for the other tests.
		byte[] desc = ShutUps.REPORT_DESC.clone();
		int i = 0;
		while (desc[i] != (byte) 0x95) i++;
		desc[i + 1] = 0; // report count 0 for reports 1 and 2
		HIDPathData paths = parse(new HIDParser(), desc, desc.length);
		assertFalse(paths.getHIDData("PowerSummary.RemainingCapacity").getParsed());
		assertField(paths.getHIDData("PowerSummary.DelayBeforeShutdown"), 3, 0, 16);
	}

	@Test
	public void pathWithFreeSlotsResets() {
		HIDPath path = new HIDPath();
		path.pushNode(0x84, 0x04);
		path.reset();
		assertEquals(0, path.getSize());
	}
}
