/*
 * Adapts a single XcpShutDevice, created with the string "USB", to the HidApi calls. Device
 * search, opening by vendor id, product id and serial, bulk expiry, and keyed integer get and set
 * all pass straight through to it, and close releases it.
 */
package brasanex.hid;

import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.shut.xcp.XcpShutDevice;

public class LinuxHidDevice implements HidApi, XCPConst_Error
{
	private XcpShutDevice device = new XcpShutDevice("USB");
	
	public LinuxHidDevice(){}
	
	public int findAllUsb(XCPDeviceData [] arr, int count, short [] matchers)
	{
		return device.findAllUsb(arr, count, matchers);
	}
	public int openOneDevice(int vendorid, int productid, String serial)
	{
		return device.searchOneUsb(vendorid, productid, serial);
	}
	public boolean expiredAllData()
	{
		return device.expiredAll();
	}
	public int i_Get(int key, XCPData ret)
	{
		return device.i_Get(key, ret);
	}
	public int i_Set(int key, int value)
	{
		return device.i_Set(key, value);
	}
	
	/**
	 * Delay is not kept here: reads give 0 and setDelay drops the value.
	 */
	public int getDelay()
	{
		return 0;
	}
	public void setDelay(int ms){}
	public  int close()
	{
		return device.close();
	}
}
