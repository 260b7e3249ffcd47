/*
 * Loads the Windows native library hidpd and declares the handle-based calls for enumerating,
 * connecting, expiring data, and reading or writing keyed values, strings and descriptors. Unlike
 * the Mac library these calls are protected, so outside this package only subclasses reach them.
 * main walks the intended order: enumerate into a preallocated array, then for each device create
 * a handle, connect, expire data, write one value and read the serial number once a second.
 */
package brasanex.lib;

import brasanex.hid.HIDConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public class WinLibUsb
{
	private final static long INVALID_HANDLE = 0L;
	static
	{
		System.loadLibrary("hidpd");
	}
	
	/**
	 * Same pair layout as the DeviceUsb list, giving a pair count of 4.
	 */
	private final static short[] matchers  =
	{
		PowerDeviceId.VID_PTEC, 	(short)0xffff,
		PowerDeviceId.VID_PWARE,		(short)0xffff,
		PowerDeviceId.VID_MGE,		(short)0xffff,
		PowerDeviceId.VID_SLC,   (short)0x0000
	};
	
	protected native int findUsb(XCPDeviceData[] devices, int maxCount, short[] matchers ,int length);
	
	protected native long createHandle();
	protected native int connect(int vid, int pid, String serialnumber, long handle);	
	protected native int disconnect(long handle);
	
	/**
	 * 读取某个数据项的值.
	 * @param index 数据项的索引号
	 * @param data 返回数据的值
	 */
	protected native int getValue(long handle, int index, XCPData data);
	
	protected native boolean expiredAllData(long handle);
	protected native int setValue(long handle, int index, int	value);
	
	protected native int getString(long handle,int index, byte [] data, int length);
	protected native int getReportDesc(long handle,byte [] data, int length);
	protected native int getEntry(long handle,byte [] data, int length);

	protected native int getDelay();
	protected native void setDelay(int ms);
	
	public static void main(String []a)
	{
		try
		{
			WinLibUsb wlu = new WinLibUsb();
			long handle;
			int rcode;
			XCPDeviceData [] arr;
			
			int size = 32;
			arr = new XCPDeviceData[size];
			// Every slot holds an object before findUsb runs, and only the first count entries it
			// returns are read.
			for(int i=0;i<size;i++)
				arr[i]  = new XCPDeviceData();

			int count = wlu.findUsb(arr, size, matchers,matchers.length/2);
			
			System.out.println("readFromUsb,number="+count);
			for(int i=0;i<count;i++)
			{
				System.out.println("readFromUsb read, vendorId="+arr[i].vendorId+",serialNo="+arr[i].serialNumber);
				
				handle = INVALID_HANDLE;
				handle = wlu.createHandle();
				System.out.println("handle="+handle);
				if(handle == INVALID_HANDLE)
					continue;
				// Product id 0 is passed, so only the vendor id and serial come from the search
				// result.
				rcode = wlu.connect(arr[i].vendorId, 0, arr[i].serialNumber, handle);
				System.out.println("rcode="+rcode);
				
				boolean b = wlu.expiredAllData(handle);
				System.out.println("expiredAllData "+b);
				XCPData rd = new XCPData();
				// Same varType 2 setting as MacHidDevice.i_Get before a native read.
				rd.varType = 2;
				rcode = wlu.setValue(handle, HIDConst_I.POWERCONVERTER_INPUT1_MODE, 3);
				System.out.println("setValue:"+rcode);
				boolean c=true;
				while(c)
				{
					wlu.expiredAllData(handle);
					rcode = wlu.getValue(handle,HIDConst_I.POWERSUMMARY_SERIALNUMBER,rd);
					System.out.println("POWERSUMMARY_SERIALNUMBER:"+rcode+":"+rd.getLongValue());
					try
					{
						Thread.sleep(1000);
					}catch(Exception e)
					{}
				}

				rcode = wlu.disconnect(handle);
				handle = INVALID_HANDLE;
			}
		}
		catch(Exception e)
		{
			
		}
	}

}
