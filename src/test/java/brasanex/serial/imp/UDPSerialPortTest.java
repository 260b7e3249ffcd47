package brasanex.serial.imp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import standin.ScanResponder;

public class UDPSerialPortTest {

	@Test
	public void scanPrintsTheReply() throws Exception {
		ScanResponder responder = new ScanResponder(0, "UPS-7");
		System.setProperty("udp.scan.host", "127.0.0.1");
		System.setProperty("udp.scan.port", String.valueOf(responder.getPort()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			UDPSerialPort.main(null);
			long end = System.currentTimeMillis() + 30000;
			while (!out.toString().contains("receive packet=") && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
		} finally {
			System.setOut(old);
		}
		String s = out.toString();
		assertTrue(s, s.contains("main over"));
		assertTrue(s, s.contains("receive packet=<device name=\"UPS-7\" ip=\"127.0.0.1\" port=\""
				+ responder.getPort() + "\" scans=\"1\"/>\n"));
	}
}
