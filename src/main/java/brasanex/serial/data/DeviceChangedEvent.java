/*
 * Notification a DataCenter sends when a comm or device address is added or removed or its data
 * changes. Its type is one of the four constants, and the address is set after construction, so it
 * may be null.
 */
package brasanex.serial.data;

import java.util.EventObject;

import brasanex.ups.CAddress;

public class DeviceChangedEvent extends EventObject {
	private static final long serialVersionUID = 5470984862718545034L;
	
	public static final int INSERT = 1;

	public static final int DELETE = 2;

	public static final int GENDATA_CHANGED = 3;

	public static final int MODELDATA_CHANGED = 4;

	private int type = 0;

	private CAddress addr;

	public DeviceChangedEvent(DataCenter source, int type) {
		super(source);
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public CAddress getAddress() {
		return addr;
	}

	public void setAddress(CAddress addr) {
		this.addr = addr;
	}
}
