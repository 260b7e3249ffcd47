/*
 * Loads the native HID library suited to the running system when the class is initialized, and
 * declares the handle-based native calls that DeviceUsb wraps. The checks run in order: Solaris or
 * SunOS chosen by architecture, then any os.version containing ESX, then Linux on amd64, and
 * otherwise the default library. The ESX and amd64 branches load a second library name if the
 * first load throws. If that second load also fails, the error escapes and the class cannot be
 * initialized.
 */
package brasanex.lib;

import brasanex.serial.xcp.XCPDeviceData;

/**
 * USB库，按操作系统加载对应的本地库
 */
class LibUsb
{
	static
	{
		String osName = System.getProperty("os.name");
		String osArch = System.getProperty("os.arch");
		String osVer  = System.getProperty("os.version");
		if(osVer == null)
			osVer = "";
		// Upper-casing makes the ESX test ignore letter case.
		osVer = osVer.toUpperCase();
		
		if (osName.equalsIgnoreCase("Solaris") || osName.equalsIgnoreCase("SunOS"))
		{
			if (osArch.equalsIgnoreCase("x86"))
				System.loadLibrary("shuthidSolarisX86");
			else
				System.loadLibrary("shuthidSolarisSparc");
		}
		else if (osVer.indexOf("ESX")>=0)
		{
			try
			{
				System.loadLibrary("shuthidEsx");
			}
			catch (Throwable e)
			{
				 // 再尝试一遍
				System.out.println("====" + e.toString() + ", load: shuthidEsx310====");
				System.loadLibrary("shuthidEsx310");
			}
		}
		else if(osName.equalsIgnoreCase("Linux") && osArch.equals("amd64"))
		{
			try
			{
				System.loadLibrary("shuthidAmd");				
			}
			catch (Throwable e)
			{
				  // 再尝试一遍 
				System.out.println("====" + e.toString() + ", load: shuthidAmd310====");
				 System.loadLibrary("shuthidAmd310");
			}
		}
		else
			System.loadLibrary("shuthid");
	}
	protected native long open(short[] vidPid , int sum);
	protected native void close(long handle);
	protected native short getVendorId(long handle);
	protected native short getProductId(long handle);
	protected native int getHidDesc(long handle, byte[] data, int length);
	protected native int getReportDesc(long handle, byte[] data, int length);
	protected native int getReport(long handle,int type, int index, byte[] data, int length);
	protected native int setReport(long handle,int type, int index, byte[] data, int length);
	protected native int getIndexString(long handle, int index, byte [] bytes, int length);
	
	protected native int findUsb(XCPDeviceData[] devices, int maxCount, short[] matchers, int length);
	protected native long openUsb(int vid, int pid, String serialnumber, short[] matchers, int length);
}
