/*
 * Console helpers for inspecting a DataCenter. main loads the saved config into a fresh
 * LocalDataCenter and prints it. Both log methods walk each comm's addresses in order: logCenter
 * prints generated data that is a CDataBuffer, and logAcCenter prints model data that is an
 * AcModelData.
 */
package brasanex.serial.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import brasanex.log.Debug;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class TestCenter {
	public static void main(String args[]) {
		LocalDataCenter center = new LocalDataCenter();
		try {
			// Reads the comms, models and datas files from the serial directory; a missing comms
			// file ends the run here with a stack trace.
			center.read();
			logCenter(center);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void logCenter(DataCenter center) {
		ArrayList comms = center.getCommNames();
		CAddress addr;
		for (int i = 0; i < comms.size(); i++) {
			ArrayList addrs = center.getAddrs((String) comms.get(i));
			// getAddrs returns null for a name with no comm entry; such a name is reported rather
			// than skipped.
			if (addrs == null) {
				System.out.println("!!!!!!!!!!!null addrs");
			} else {
				for (Iterator it = addrs.iterator(); it.hasNext();) {
					addr = (CAddress) it.next();
					System.out.println("-----" + addr);
					Object data = center.getGenData(addr);
					// Addresses whose generated data is not a CDataBuffer print only their address
					// line.
					CDataBuffer item = data instanceof CDataBuffer ? (CDataBuffer) data : null;
					if (item != null) {
						System.out.println("model=" + item.getModel());
						System.out.println("inFreq=" + item.getInFreq());
					}
				}
			}
		}
	}

	public static void logAcCenter(DataCenter center) {
		// Prints nothing unless debug output is on.
		if (!Debug.isDebug()) {
			return;
		}
		ArrayList comms = center.getCommNames();
		System.out.println("Center comm number=" + comms.size());
		CAddress addr;
		for (int i = 0; i < comms.size(); i++) {
			ArrayList addrs = center.getAddrs((String) comms.get(i));
			if (addrs == null) {
				System.out.println("!!!!!!!!!!!null addrs");
			} else {
				for (Iterator it = addrs.iterator(); it.hasNext();) {
					addr = (CAddress) it.next();
					System.out.println("-----" + addr);
					Object model = center.getModelData(addr);
					AcModelData item = model instanceof AcModelData ? (AcModelData) model : null;
					if (item != null) {
						System.out.println("switch number = " + item.getSwitchnum());
						System.out.println("Inlvolt = " + item.getInlvolt());
					}
				}
			}
		}
	}
}
