package brasanex.shut.xcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import brasanex.serial.xcp.XCPData;

public class XcpApiWrapperTest {

	@Test
	public void mainPollsTheUpsTwice() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			XcpApiWrapper.main(null);
		} finally {
			System.setOut(old);
		}
		String s = out.toString();
		assertTrue(s, s.startsWith("start get!!!"));
		assertEquals(2, s.split("i_Get: 17,1=230").length - 1);
		assertTrue(s, s.contains("i_Get: 94,0=XCP UPS 3000") && s.contains("i_Get: 22,35=100")
				&& s.contains("i_Get: 1,138=false") && s.contains("get Error =31"));
		assertEquals(2, s.split("poll time=").length - 1);
	}

	@Test
	public void setsAndControlsReachTheUpsUntilClosed() throws Exception {
		XcpApiWrapper w = new XcpApiWrapper();
		XCPData d = new XCPData();
		assertEquals(7, w.search(1, "COM2", "", 0, 130, 4000));
		assertEquals(7, w.i_Get(94, 0, 0, 0, d));
		assertEquals(0, w.search(1, "COM1", "", 0, 130, 4000));
		assertTrue(w.isXcpDriver() && w.isOpen());
		assertEquals(0, w.i_Set(1, 2, 30));
		assertEquals(0, w.i_Get(2, 2, 0, 0, d));
		assertEquals(30, d.getLongValue());
		assertEquals(0, w.i_IS(9, 0, 0, 0, d));
		assertFalse(d.getBooleanValue());
		assertEquals(0, w.i_Control(143, 0, 1, 0));
		assertEquals(0, w.i_IS(9, 0, 0, 0, d));
		assertTrue(d.getBooleanValue());
		w.close();
		assertFalse(w.isOpen() || w.isXcpDriver());
		assertEquals(7, w.i_Get(94, 0, 0, 0, d));
	}
}
