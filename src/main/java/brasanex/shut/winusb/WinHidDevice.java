/*
 * Wraps one native USB handle inherited from WinLibUsb and exposes HID value, string and delay
 * access on it. openOneDevice closes any earlier handle, creates a new one and connects it. The
 * value and string methods then pass that handle to the inherited calls, and close disconnects it
 * and zeroes it. Each handle-based call checks the handle first and returns XCPERR_CONNNOTOPEN, or
 * false, when none is open.
 */
package brasanex.shut.winusb;

import brasanex.hid.HidApi;
import brasanex.lib.WinLibUsb;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public class WinHidDevice extends WinLibUsb implements HidApi, XCPConst_Error
{
	/**
	 * Zero marks that no handle is held, and isOpen and every guard compare against it.
	 */
	private static final long HANDLE_INVALID = 0;

	private long handle;

	public boolean isOpen()
	{
		return handle != HANDLE_INVALID;
	}

	public int close()
	{
		int re = 0;
		if(handle!=HANDLE_INVALID)
		{
			re = super.disconnect(handle);
			handle= HANDLE_INVALID;
		}
		return re;
	}

	public int getValue(int hid, XCPData data)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		else
			return super.getValue(handle, hid, data);
	}

	public int setValue(int hid, int value)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		else
			return super.setValue(handle, hid, value);
	}

	public int getString(int hid, byte[] data, int data_len)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		else
			return super.getString(handle, hid, data, data_len);
	}

	public int findAllUsb(XCPDeviceData[] connectList, int max_connect_list, short[] vid_pid)
	{
		// Half the array length is passed as the entry count, so six shorts give 3 and an odd last
		// element is dropped.
		return super.findUsb(connectList, max_connect_list, vid_pid, vid_pid.length/2);
	}

	public int openOneDevice(int vid, int pid, String serial)
	{
		close();
		handle = createHandle();
		if(handle == HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		return connect(vid, pid, serial, handle);
	}

	public boolean expiredAllData()
	{
		if(handle==HANDLE_INVALID)
			return false;
		return super.expiredAllData(handle);
	}

	public int i_Get(int index, XCPData data)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;

		data.varType = 2;
		return getValue(handle, index, data);
	}

	public int i_Set(int index, int value)
	{
		if(handle==HANDLE_INVALID)
			return XCPERR_CONNNOTOPEN;
		return setValue(handle, index, value);
	}

	public int getDelay()
	{
		return super.getDelay();
	}
	public void setDelay(int millisec)
	{
		super.setDelay(millisec);
	}
}
