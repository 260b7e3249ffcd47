/*
 * Runs the main methods of TestPathConvert, TestXcpExample and TestXcpConvert on small input files
 * and compares the files they produce. Where \ is not a path separator, as on Linux, each
 * backslashed string is a single file name in the working directory.
 */
package brasanex.shut;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The converters read and write plain files named like E:\dos\comm\x.txt in the working directory. */
public class ConvertersTest {

	private static void write(String name, String text) throws Exception {
		Files.write(Paths.get("E:\\dos\\comm\\" + name), text.getBytes());
	}

	private static String read(String name) throws Exception {
		// Carriage returns are dropped so the expected text can use \n alone, whatever line ending
		// the converter writes.
		return new String(Files.readAllBytes(Paths.get("E:\\dos\\comm\\" + name))).replace("\r", "");
	}

	@Test
	public void pathConvertWritesHidPathPuts() throws Exception {
		// Two entries separated by a blank line; the output keeps the blank line, numbers the puts
		// //1 and //2, and turns Flow[4] into Flow4 in the constant's name.
		write("path0.txt", "/* UPS.PowerSummary.RemainingCapacity */ {0x0C, 0, {H__PDC, H__UPS, H__PDC, 0x0024, H__PDC, 0x0066}},\n\n"
				+ "/* UPS.Flow[4].ConfigVoltage */ {D_DRO, 0, {H__PDC, H__UPS, H__PDC, 0x001E, D_Flow}},\n");
		TestPathConvert.main(null);
		assertEquals("put(UPS_PowerSummary_RemainingCapacity,0x0C,new HIDNode[] {D_Ups, D_PowerSummary,new HIDNode( H__PDC, 0x0066)});//1\n\n"
				+ "put(UPS_Flow4_ConfigVoltage,D_DRO,new HIDNode[] {D_Ups, D_Flow, D_Flow});//2\n", read("pathj.txt"));
	}

	@Test
	public void xcpExampleKeepsGetCallsAndTheirNextLine() throws Exception {
		// The input mixes an i_Get with the line after it, an i_IS followed by an if, a
		// commented-out i_Get, and a plain i_Get.
		write("ThreadCom1.java", "  long v = serial.i_Get(1, 5, 0, 0, data);\n  show(data);\n"
				+ "  int r = serial.i_IS(9, 0, 0, 0, data);\n  if( r != 0)\n"
				+ "  // x = serial.i_Get(1, 2, 0, 0, d);\n  serial.i_Get(1, 3, 0, 0, d);\n");
		TestXcpExample.main(null);
		// In the output, every kept line loses its leading spaces except show(data), and neither
		// the if nor the commented-out line appears.
		assertEquals("long v = serial.i_Get(1, 5, 0, 0, data);\n  show(data);\nint r = serial.i_IS(9, 0, 0, 0, data);\n"
				+ "serial.i_Get(1, 3, 0, 0, d);\n", read("example.txt"));
	}

	@Test
	public void xcpConvertCommentsEachConstantWithItsXcpPath() throws Exception {
		// UPS.Extra has no matching constant and appears nowhere; each other path becomes a
		// comment after String in the constant named like the path without UPS. and with dots as
		// underscores.
		write("pathxcp0.txt", "UPS.PowerSummary.RemainingCapacity\n\nUPS.Flow.ConfigVoltage\nUPS.Extra\n");
		write("consthidpath0.txt", "public static final String PowerSummary_RemainingCapacity = \"a\";\n\n"
				+ "public static final String Flow_ConfigVoltage = \"b\";\n");
		TestXcpConvert.main(null);
		assertEquals("public static final String/*UPS.PowerSummary.RemainingCapacity*/ PowerSummary_RemainingCapacity = \"a\";\n\n"
				+ "public static final String/*UPS.Flow.ConfigVoltage*/ Flow_ConfigVoltage = \"b\";\n", read("ConstHidPath.txt"));
	}

	@Test
	public void xcpKeyAtTheEndOfAPathIsReplaced() {
		// Only the upper-case key after the last comma changes, APC_FORCEDSHUTDOWN becoming
		// APC_ForcedShutdown.
		assertEquals("{H__PDC, APC_ForcedShutdown", new TestXcpConvert().replaceWithShutPath("{H__PDC, APC_FORCEDSHUTDOWN"));
	}
}
