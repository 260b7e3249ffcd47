/*
 * Starts an RMI center and the comm engine through Monitor.enterprise on one free port. It then
 * drives an AcMonitorStandIn with add, set and delete commands typed at the center. Each step
 * passes only once the center's copy of the device data matches, polled with waitFor for up to 15
 * s.
 */
package brasanex;

import static brasanex.MonitorTest.waitFor;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.ac.rmi.RMICenterServer;
import brasanex.ups.CAddress;
import standin.AcMonitorStandIn;

/** The RMI data center and the comm engine on loopback, with the AC monitor stand-in. */
public class AcEnterpriseTest {
	static AcMonitorStandIn ac;

	@AfterClass
	public static void stop() throws Exception {
		ac.close();
	}

	@Test
	public void addSetAndDeleteTypedAtTheCenterReachTheMonitor() throws Exception {
		MonitorTest.deleteTree(new File("serial"));
		ac = new AcMonitorStandIn(0);
		ac.warning("acOddVolt", 0, true);
		// Binding port 0 and closing the socket gives a port that was free at that moment, which
		// both the center and the engine then use.
		ServerSocket free = new ServerSocket(0);
		int rmiPort = free.getLocalPort();
		free.close();
		RMICenterServer center = Monitor.center(rmiPort);
		Monitor.enterprise(rmiPort);
		CAddress addr = new CAddress("127.0.0.1");

		Monitor.centerCommand(center, "add 127.0.0.1 " + ac.getPort());
		waitFor(() -> center.getGenData(addr) instanceof AcGenData
				&& ((AcGenData) center.getGenData(addr)).getSpurSet().size() == 21, 15000);
		AcGenData data = (AcGenData) center.getGenData(addr);
		assertEquals(2200, data.getInvoltr());
		assertEquals("acOddVolt", data.getLastTwoEvents()[0].getCapid());

		Monitor.centerCommand(center, "set 127.0.0.1 SET_AC_XS 006.0 230.0 040.0 01 01 02");
		waitFor(() -> ((AcModelData) center.getModelData(addr)).getSwitchnum() == 2
				&& ((AcGenData) center.getGenData(addr)).getSpurSet().size() == 42, 15000);
		// The first SET_AC_XS value 006.0 reads back as 60, the same tenths scale as the 2200
		// checked for the input voltage.
		assertEquals(60, ((AcModelData) center.getModelData(addr)).getZerocur());

		// an add typed right after the delete waits until the engine has carried the delete out
		Monitor.centerCommand(center, "delete 127.0.0.1 " + ac.getPort());
		Monitor.centerCommand(center, "add localhost " + ac.getPort());
		waitFor(() -> center.getCommNames().equals(List.of("localhost")) && center.getGenData(addr) == null, 15000);
	}
}
