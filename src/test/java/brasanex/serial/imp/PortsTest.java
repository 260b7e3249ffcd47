/*
 * Checks that CommPortTool.openCommPort can reopen a pseudo-terminal after a refused setup, that
 * CycleByteArrayInputStream reads correctly from an empty and then a refilled window, that a
 * CDevice reconnects after being marked lost, and that CDeviceManager ends its old timer thread
 * when it is cleared and filled again.
 */
package brasanex.serial.imp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import javax.comm.SerialPort;

import org.junit.Test;

import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

/** Opening serial ports, the TCP port's receive buffer, and the devices of a port. */
public class PortsTest {

	@Test
	public void aPortThatCannotBeSetUpIsClosedAgain() throws Exception {
		// socat links a pseudo-terminal at ptyA in the working directory; the old link is deleted
		// first so that the wait sees only the new one.
		File a = new File("ptyA").getAbsoluteFile();
		a.delete();
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0").start();
		try {
			long end = System.currentTimeMillis() + 30000;
			while (!a.exists() && System.currentTimeMillis() < end) Thread.sleep(100);
			CommMessage cm = new CommMessage(a.getPath());
			// Nine data bits must throw UnsupportedCommOperationException, after which a second
			// open of the same path with eight bits must succeed.
			cm.setDatabits(9);
			try {
				CommPortTool.openCommPort(cm);
				fail("nine data bits");
			} catch (javax.comm.UnsupportedCommOperationException e) {
			}
			cm.setDatabits(8);
			SerialPort port = CommPortTool.openCommPort(cm);
			assertNotNull(port);
			port.close();
		} finally {
			socat.destroy();
		}
	}

	@Test
	public void readingAnEmptyBufferKeepsItEmpty() {
		CycleByteArrayInputStream in = new CycleByteArrayInputStream(new byte[8]);
		// With rePosition(0, 0), both single and array reads return -1 and leave getLeftPos at 0;
		// after addCount(2), a read returns a zero byte from the new array and getLeftPos moves to
		// 1.
		in.rePosition(0, 0);
		assertEquals(-1, in.read());
		assertEquals(0, in.getLeftPos());
		assertEquals(-1, in.read(new byte[4], 0, 4));
		assertEquals(0, in.getLeftPos());
		in.addCount(2);
		assertEquals(0, in.read());
		assertEquals(1, in.getLeftPos());
	}

	@Test
	public void aDeviceMarkedLostIsConnectedAgainWithoutAMark() {
		CDevice device = new CDevice(new CAddress("ttyT1"), Protocol.getProtocol("02"));
		device.setConnected(true);
		// Marking the device lost with one of its data commands must return true, and a later
		// setConnected(true) must still make getConnected true.
		assertTrue(device.setConnected(false, (ComCommand) device.getDataCmds().get(0)));
		device.setConnected(true);
		assertTrue(device.getConnected());
	}

	@Test
	public void aManagerClearedAndFilledAgainEndsItsOldTimer() throws Exception {
		CDeviceManager manager = new CDeviceManager(new CommMessage("ttyT2"));
		manager.addDevice(new CAddress("ttyT2"), Protocol.getProtocol("02"));
		Thread old = null;
		long end = System.currentTimeMillis() + 30000;
		// Scans every thread's stack, for up to 30 s, for a frame of a class whose name ends in
		// $DischargeTimer, and keeps that thread.
		while (old == null && System.currentTimeMillis() < end) {
			for (Iterator it = Thread.getAllStackTraces().entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				StackTraceElement[] trace = (StackTraceElement[]) e.getValue();
				for (int i = 0; i < trace.length; i++) {
					if (trace[i].getClassName().endsWith("$DischargeTimer")) old = (Thread) e.getKey();
				}
			}
		}
		assertNotNull(old);
		// After clear and a second addDevice, the thread found before must end within 30 s.
		manager.clear();
		manager.addDevice(new CAddress("ttyT2"), Protocol.getProtocol("02"));
		old.join(30000);
		assertTrue(!old.isAlive());
	}
}
