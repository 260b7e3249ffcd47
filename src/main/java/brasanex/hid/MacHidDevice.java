/*
 * Wraps the Mac native USB calls behind HidApi using one native handle, where 0 means no device is
 * open. openOneDevice must run first: it closes any earlier device, creates a handle, connects,
 * and on success starts a Notify thread on that handle. close disconnects the handle and stops
 * that thread. While no device is open, every keyed read or write returns XCPERR_CONNNOTOPEN
 * without calling native code, and expiredAllData returns false.
 */
package brasanex.hid;

import brasanex.lib.MacLibUsb;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public class MacHidDevice extends MacLibUsb implements HidApi, XCPConst_Error
{
	private final static long HANDLE_INVALID = 0;
	private long handle;

	private Notify notify = null;
	public MacHidDevice(){}
	
	public boolean isOpen()
	{
		return (handle!=HANDLE_INVALID);
	}	
	public int close()
	{
		int rcode = 0;
		if(handle!=HANDLE_INVALID)
		{
			rcode = super.disconnect(handle);			
			handle = HANDLE_INVALID;
		}
		
		if(notify!=null)
		{
			notify.stop();
			notify = null;
		}
		return rcode;
	}

	public int getValue(int key, XCPData value)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		return super.getValue(handle, key, value);
	}
	
	public int setValue(int key, int value)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;

		return super.setValue(handle, key, value);
	}
	
	public int getString(int key, byte [] value, int length)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;

		return XCPERR_CONNNOTOPEN;
	}
	
	public int findAllUsb(XCPDeviceData[] device, int size, short [] matchers)
	{
		return super.findUsb(device, size, matchers,matchers.length/2);		
	}
	/**
	 * 打开特定USB设备，成功后启动通知线程
	 * @return 0 成功
	 */ 
	public int openOneDevice(int vendorid, int productid, String serialnumber)
	{	
		// Closing first drops the old handle and thread, so a reopen does not keep the previous
		// connection alive.
		close();
		handle = createHandle();
		if(handle == HANDLE_INVALID)				
			return XCPERR_CONNNOTOPEN;
		
		int res =  connect(vendorid, productid, serialnumber,handle);	
		if(res == XCPERR_NOERROR)
		{
			if(notify!=null)
			{
				notify.stop();
				notify = null;
			}
			notify = new Notify(handle);
			notify.start();
		}
		else
		{
			// A failed connect marks the handle removed before disconnecting it, then resets the
			// field so isOpen reports false.
			super.setRemoved(handle);
			super.disconnect(handle);
			handle = HANDLE_INVALID;
		}
		return res;
	}
	public boolean expiredAllData()
	{
		if(handle == HANDLE_INVALID)
			return false;
		return super.expiredAllData(handle);
	}
	public int i_Get(int key, XCPData value)
	{
		if(handle == HANDLE_INVALID)				
			return XCPERR_CONNNOTOPEN;
		
		// varType is set to 2 before the native read fills value.
		value.varType = 2;
		return super.getValue(handle, key, value);
	}
	public int i_Set(int key, int	value)
	{
		if(handle == HANDLE_INVALID)				
			return XCPERR_CONNNOTOPEN;
		
		return super.setValue(handle, key, value);
	}

	public int getDelay()
	{
		return super.getDelay();
	}
	
	public void setDelay(int ms)
	{
		super.setDelay(ms);
	}
}
