/*
 * Abstraction over a HID device connection: enumerate devices matching filters, open one by
 * vendor, product and serial number, read or write keyed values, adjust a delay, then close.
 */
package brasanex.hid;

import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public interface HidApi {
	public int findAllUsb(XCPDeviceData[] devices, int maxCount, short[] matchers);
	public int openOneDevice(int vendorId,int productId,String serialNumber);
	public boolean expiredAllData();
	public int i_Get(int key,XCPData data);
	public int i_Set(int key, int value);
	public int close();
	
	public int getDelay();
	public void setDelay(int ms);
}
