/*
 * Handles the MS reply. The body after "(" yields the redundant module count, then space-separated
 * pairs of a two-char module address and a three-char status. Every address 01 to FF is checked
 * against these pairs. Absent or disconnected modules lose their child buffer. Connected ones get
 * or create a child buffer holding load-sharing and type. Master and slave modules then get QU_m
 * and UL_m queries, and charger modules get a QC_m query, each addressed to that module.
 */
package brasanex.serial.command.get;

import java.util.HashMap;
import java.util.Map;

import brasanex.serial.ConstData;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDataEvent;
import brasanex.serial.imp.CDevice;
import brasanex.serial.imp.CommPortBase;
import brasanex.tool.Strtool;
import brasanex.ups.CAddress;

public class ComMS extends GetCommand
{
	public ComMS()
	{
		super("MS", 80);
	}

	public void processValue(CDataBuffer info, String value) throws NumberFormatException
	{
		if (value.charAt(0) != '(')
			return;
		String tmp = generalTrimCmc(value, 1);
		if (tmp.length() < 10)
			return;

		// The redundant module count is the single char at index 3 of the trimmed body.
		String tmn = tmp.substring(3, 4);
		info.putData(ConstData.REDUNDANT_MODULE_NUM, new Integer(parseInt(tmn)));

		// After index 5 the fields must pair up; an odd count aborts, but the redundant count is
		// already stored.
		String[] data = tmp.substring(5).split(" ");
		if (data.length % 2 != 0)
			return;
		Map map = new HashMap();
		for (int i = 0; i < data.length; i += 2)
			if (data[i].length() == 2 && data[i + 1].length() == 3)
				map.put(data[i], data[i + 1]);

		CAddress a = getAddress();
		CDevice device = (CDevice)commPort.getDeviceManager().getDevice(a);
		// Without a registered device for this address, no module info is touched and received
		// stays false.
		if(device == null)
			return;

		// Keys built here must match the reply's two-char addresses, so modules missing from this
		// reply are dropped from the buffer.
		for (int i = 1; i < 256; i++) {
			String key = Strtool.twoHexString(i);
			String value1 = (String) map.get(key);
			if (value1 == null)
				info.removeModuleInfo(key);
			else {
				// The first status char is a hex digit whose bit 8 means connected and bit 4 means
				// load sharing; for example, 'C' gives 12, so both are set.
				int mData = getInt(value1.charAt(0));
				//not connect
				if ((mData & 8) == 0)
					info.removeModuleInfo(key);
				else {
					CDataBuffer child = info.getModuleInfo(key);
					if (child == null) {
						child = new CDataEvent((CAddress) a.clone());
						child.setModuleAddr(key);
						info.putModuleInfo(key, child);
					}
					if ((mData & 4) == 0)
						child.putData(ConstData.MODULE_SHARING_LOAD, new Boolean(false));
					else
						child.putData(ConstData.MODULE_SHARING_LOAD, new Boolean(true));
					// The second status char is the module type as a decimal digit, and it selects
					// which follow-up queries are queued below.
					int moduleType = Integer.parseInt(value1.substring(1, 2));
					child.putData(ConstData.MODULE_TYPE, new Integer(moduleType));
					
					processOutsource(child, value1.charAt(2), true);
					
					if(moduleType == MODULE_TYPE_MASTER || moduleType == MODULE_TYPE_SLAVE) {
						CAddress address = (CAddress) a.clone();
						address.setModuleAddr(key);
						ComCommand command = new ComQU_m();
						command.setAddress(address);
						((CommPortBase) commPort).sendCommand(command, false);
						command = new ComUL_m();
						command.setAddress(address);
						((CommPortBase) commPort).sendCommand(command, false);
					}
					else if(moduleType == MODULE_TYPE_CHARGER) {
						CAddress address = (CAddress) a.clone();
						address.setModuleAddr(key);
						ComCommand command = new ComQC_m();
						command.setAddress(address);
						((CommPortBase) commPort).sendCommand(command, false);
					}
					
				}
			}
		}

		received = true;
	}

	/**
	 * Maps one hex digit to its value: 'A' gives 10, 'F' gives 15, '7' gives 7; chars from 'A'
	 * upward all use the letter formula.
	 */
	private int getInt(char c)
	{
		if (c >= 'A')
			return (c + 10) - 'A';
		return c - '0';
	}

}
