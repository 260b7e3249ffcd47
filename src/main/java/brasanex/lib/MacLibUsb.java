/*
 * Loads the Mac native library, a PowerPC build when the architecture name contains ppc and the
 * Intel build otherwise, and declares the native calls MacHidDevice uses. A handle comes from
 * createHandle, and connect then binds it to a device. The value, expiry and notify calls all take
 * that handle, while the delay setting is not tied to a handle.
 */
package brasanex.lib;

import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.tool.OSystem;

/**
 * Mac下的USB库。
 * 打开设备后，由单独的线程调用 initNotify 处理消息。
 */
public class MacLibUsb
{
	@SuppressWarnings("unused")
	private static final short[] matchers = 
	{
		PowerDeviceId.VID_PTEC, 	(short)0xffff,
		PowerDeviceId.VID_MGE,   (short)0xffff	
	};
	
	static
	{
		if(OSystem.getOsArch().toLowerCase().contains("ppc"))
			System.loadLibrary("HidPdcPpc");
		else
			System.loadLibrary("HidPdcIntel");
	}
	
	public native int findUsb(XCPDeviceData[] devices, int maxCount, short[] matchers, int length);
	public native long createHandle();
	public native int connect(int vid, int pid, String serialnumber , long handle);
	public native int disconnect(long handle);	
	public native int getValue(long handle, int index, XCPData data);
	public native int setValue(long handle, int index, int value);
	public native boolean expiredAllData(long handle);
	public native void initNotify(long handle);	
	public native void setDelay(int ms);
	public native int getDelay();
	
	/**
	 * 设备移除标记
	 */
	public native boolean isRemoved(long handle);
	protected native void setRemoved(long handle);
}
