/*
 * Gives the devices found on a port as a count, as an array, or by lookup with a CAddress.
 */
package brasanex.serial;

import brasanex.ups.CAddress;

/**管理接到计算机上所有的UPS*/
public interface DeviceManager {
	/**UPS已经连接的数目*/
	public int getDeviceCount();
	public Device[] getDevices();
	public Device getDevice(CAddress address);

}
