/*
 * Supplies the process-wide DataCenter and builds the data objects that belong to a device
 * address. The first getDataCenter call decides whether the center is local or an RMI client;
 * later calls of either overload return that same instance.
 */
package brasanex.serial.data;

import brasanex.serial.Iofile;
import brasanex.serial.IofileData;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.ac.rmi.RMICenterClient;
import brasanex.serial.ac.rmi.RMICenterFactory;
import brasanex.serial.imp.CDataEvent;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

public class DataFactory {
	private static DataCenter dataCenter = null;

	private DataFactory() {
	}

	public static DataCenter getDataCenter() {
		if (dataCenter == null) {
			dataCenter = new LocalDataCenter();
		}
		return dataCenter;
	}

	public static DataCenter getDataCenter(RMICenterFactory factory) {
		if (dataCenter == null) {
			dataCenter = new RMICenterClient(factory);
		}
		return dataCenter;
	}

	/**
	 * Maps a class name, as written in the config files, to a new empty object. Unknown names give
	 * null, and so does CDataEvent on the model side, which has no model object.
	 */
	public static Iofile parseObject(String name, boolean isModel) {
		if (name == null) {
			return null;
		} else if (name.indexOf("CDataEvent") >= 0) {
			if (isModel) {
				return null;
			} else {
				return new CDataEvent();
			}
		} else if (name.indexOf("AcGenData") >= 0 || name.indexOf("AcModelData") >= 0) {
			if (isModel) {
				return new AcModelData();
			} else {
				return new AcGenData();
			}
		}
		return null;
	}

	public static IofileData createGenData(CAddress addr, Protocol proto) {
		IofileData genData = null;
		// Protocol id "18" gets an AcGenData bound to the address; every other id gets a
		// CDataEvent tagged with that id.
		if ("18".equals(proto.getPi())) {
			genData = new AcGenData();
			((AcGenData) genData).setAddress(addr);
		}
		else{
			genData = new CDataEvent(addr);
			((CDataEvent) genData).setPi(proto.getPi());
		}
		return genData;
	}


	public static IofileData createModelData(CAddress addr, Protocol proto) {
		AcModelData modeldata = null;
		// Only protocol id "18" has model data; for any other id the result is null.
		if ("18".equals(proto.getPi())) {
			modeldata = new AcModelData();
		}
		return modeldata; 
}
}
