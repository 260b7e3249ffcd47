/*
 * Round-trips a LocalDataCenter through write and read, and a CDataEvent through Java
 * serialization. The first test stores one RS485 port with two addresses on it and writes them. A
 * new LocalDataCenter's read must then give back the same port names, the port line, both
 * addresses and each address's data.
 */
package brasanex.serial.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.junit.Test;

import brasanex.serial.CommMessage;
import brasanex.serial.imp.CDataEvent;
import brasanex.ups.CAddress;

public class ConfigFileTest {

	@Test
	public void writeThenReadGivesBackPortsAndDevices() throws Exception {
		LocalDataCenter center = new LocalDataCenter();
		CommMessage cm = new CommMessage("ttyS7");
		cm.setProtocol(CommMessage.PROTOCOL_RS485);
		cm.setBaudrate(9600);
		center.addCommMes(cm);
		CAddress addr = new CAddress("ttyS7", "01");
		// addr carries 01 and parallel address 02 while plain carries only the port, and read must
		// keep them apart: two addresses, with plain's model C1K.
		addr.setParallelAddr("02");
		CDataEvent data = new CDataEvent(addr);
		data.setPi("09");
		data.setModel("XP10K");
		data.setOutRatedVolt(230);
		data.setBatRatedVolt(240);
		center.addAddr(addr, null, data);
		CAddress plain = new CAddress("ttyS7");
		CDataEvent other = new CDataEvent(plain);
		other.setPi("02");
		other.setModel("C1K");
		center.addAddr(plain, null, other);
		center.write();

		LocalDataCenter fresh = new LocalDataCenter();
		fresh.read();
		// Ports and data are compared through getLine rather than field by field.
		assertEquals(center.getCommNames(), fresh.getCommNames());
		assertEquals(cm.getLine(), fresh.getCommMes("ttyS7").getLine());
		ArrayList addrs = fresh.getAddrs("ttyS7");
		assertEquals(2, addrs.size());
		CDataEvent back = (CDataEvent) fresh.getGenData(addr);
		assertNotNull(back);
		assertEquals(data.getLine(), back.getLine());
		// The data read back must also carry an address equal to the one it was stored under.
		assertEquals(addr, back.getAddress());
		assertEquals("C1K", ((CDataEvent) fresh.getGenData(plain)).getModel());
	}

	@Test
	public void aBufferSentAsAnObjectCanBeCopied() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The object goes through bytes and back, and clone is then called on the copy, whose
		// getTypeCapas must still return five entries.
		new ObjectOutputStream(bytes).writeObject(new CDataEvent(new CAddress("ttyS7")));
		CDataEvent back = (CDataEvent) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(5, ((CDataEvent) back.clone()).getTypeCapas().length);
	}
}
