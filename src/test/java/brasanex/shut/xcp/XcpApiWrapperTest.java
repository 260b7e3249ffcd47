/*
 * Runs XcpApiWrapper.main with standard output captured and checks the lines printed by two polls
 * of the UPS.
 */
package brasanex.shut.xcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XcpApiWrapperTest {

	@Test
	public void mainPollsTheUpsTwice() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			XcpApiWrapper.main(null);
		} finally {
			// Restored in finally, so a throwing main still leaves System.out as it was.
			System.setOut(old);
		}
		String s = out.toString();
		assertTrue(s, s.startsWith("start get!!!"));
		// Split length minus one counts the occurrences, which holds while the text does not end
		// with the pattern.
		assertEquals(2, s.split("i_Get: 17,1=230").length - 1);
		assertTrue(s, s.contains("i_Get: 94,0=XCP UPS 3000") && s.contains("i_Get: 22,35=100")
				&& s.contains("i_Get: 1,138=false") && s.contains("get Error =31"));
		assertEquals(2, s.split("poll time=").length - 1);
	}
}
