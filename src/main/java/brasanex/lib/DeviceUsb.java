/*
 * Opens one HID USB device, either the first match from a fixed vendor list or a chosen one by
 * vendor, product and serial. It then reads descriptors, reports and indexed strings through the
 * native handle, where 0 means closed. A static lock shared by all instances serializes every
 * search and open, so only one thread enumerates or opens at a time. Each open first closes the
 * handle this object already holds. While closed, the accessors return 0 or -1 instead of calling
 * native code.
 */
package brasanex.lib;

import brasanex.serial.xcp.XCPDeviceData;
import brasanex.tool.Tool;

/**
 * 创建对象后有两个用法：
 * 1、用来执行 findAllUsb，枚举匹配的USB设备
 * 2、打开某个device（openDevice/openOneDevice）后，
 *    使用 getHidDesc/getReportDesc/getReport/setReport/getIndexString/closeDevice
 */

public class DeviceUsb extends LibUsb implements PowerDeviceId
{
	public static final int TYPE_REPORT = 1;
	public static final int TYPE_FEATURE =2;
	public static final int TYPE_DESCHID = 3;
	public static final int TYPE_DESCREPORT = 4;
	public static final int TYPE_STRING = 5;
	
	private static final long HANDLE_INVALID = 0;
	
	/**
	 * Entries are read in pairs, so matchers.length/2 gives the native calls a count of 4.
	 */
	private static final short[] matchers  =
	{
		VID_PTEC, 	(short)0xffff,
		VID_PWARE, (short)0xffff,
		VID_MGE,   (short)0xffff,
		VID_SLC,   (short)0x0000
	};
	
	private long handle;
	private XCPDeviceData deviceData = new XCPDeviceData();

	private static Object usbSearchLock = new Object();
	public DeviceUsb()
	{
	}
	
	/** 用来open的
	 * 
	 * @param device
	 */
	public DeviceUsb(XCPDeviceData device)
	{
		this.deviceData = device;
	}
	
	/** 
	 * 扫描USB
	 * 尝试获取白名单中的设备
	 * @return true 成功
	 */ 
	public boolean openDevice()
	{
		synchronized(usbSearchLock)
		{
			closeDevice();			
			handle = super.open(matchers,matchers.length/2);
			
			if(handle == HANDLE_INVALID)
			{
				// If the first scan finds nothing, it waits via Tool.sleep(12000) while still
				// holding the lock, then scans once more; other searches on any instance block for
				// that time.
				Tool.sleep(12000);
				handle = super.open(matchers,matchers.length/2);
			}
			return handle != HANDLE_INVALID; 
		}
	}
	
	public void closeDevice()
	{
		if(handle!=HANDLE_INVALID)
		{
			close(handle);	
			handle = HANDLE_INVALID;
		}
	}

	public boolean isOpen()
	{
		return (handle!=HANDLE_INVALID);
	}
/**
 * 下面几个方法，在无效状态下，为-1（getVendorId/getProductId 为0）
 */
	public short getVendorId()
	{
		if(handle==HANDLE_INVALID)
			return 0;
		return getVendorId(handle);
	}
	
	public short getProductId()
	{
		if(handle==HANDLE_INVALID)
			return 0;
		return getProductId(handle);
	}
	public int getHidDesc(byte[] data, int length)
	{
		if(handle==HANDLE_INVALID)
			return -1;
		return getHidDesc(handle,data,length);
	}
	public int getReportDesc(byte[] data, int length)
	{
		if(handle==HANDLE_INVALID)
			return -1;
		return getReportDesc(handle,data,length);
	}
	public int getReport(int reportType, int reportId, byte[] data, int length)
	{
		if(handle==HANDLE_INVALID)
			return -1;
		return getReport(handle,reportType,reportId,data,length);
	}
	public int setReport(int reportType, int reportId, byte[] data, int length )
	{
		if(handle==HANDLE_INVALID)
			return -1;
		return setReport(handle,reportType,reportId,data,length);
	}
	public int getIndexString(int index, byte [] bytes, int length)
	{
		if(handle==HANDLE_INVALID)
			return -1;
		return getIndexString(handle,index,bytes,length);
	}
	public int findAllUsb(XCPDeviceData[] devices, int maxCount)
	{
		synchronized(usbSearchLock)
		{
			return super.findUsb(devices, maxCount, matchers,matchers.length/2);
		}
	}
		
	/**
	 * 打开特定USB设备
	 * @return true 成功
	 */ 
	public boolean openOneDevice(int vendorid, int productid, String serialnumber)
	{	
		synchronized(usbSearchLock)
		{
			// These writes land in the object given to the constructor, if one was, so the caller
			// sees the new vendor id and serial.
			deviceData.vendorId = vendorid;
			deviceData.serialNumber = serialnumber;
			
			return openOneDevice(productid);
		}
	}
	
	public boolean openOneDevice(int productId)
	{		
		synchronized(usbSearchLock)
		{
			closeDevice();
			// A null serial becomes the empty string before the native call and stays stored that
			// way.
			if(deviceData.serialNumber == null)
				deviceData.serialNumber = "";
			handle =  super.openUsb(deviceData.vendorId, productId,deviceData.serialNumber ,matchers,matchers.length/2);		
			return handle!=HANDLE_INVALID;
		}
	}
	
	/**
	 * Uses the caller's matchers, which hide the static list here; a null array throws
	 * NullPointerException on length.
	 */
	public int findAllUsb(XCPDeviceData[] devices, int maxCount, short[] matchers)
	{
		synchronized(usbSearchLock)
		{
			return super.findUsb(devices, maxCount, matchers,matchers.length/2);
		}
	}

	public static void main(String[] args) 
	{

		DeviceUsb du = new DeviceUsb();
		if(du.openDevice())
		{
			// Masking with 0xffff prints the short as unsigned, so -1 shows as ffff.
			System.out.println("vendorID="+Integer.toHexString(du.getVendorId()&0xffff));
			System.out.println("ProductID="+Integer.toHexString(du.getProductId()&0xffff));
		}
		else
			System.out.println("hid can't open!!!!");			
	}
}
