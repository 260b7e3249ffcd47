package brasanex.hid;

import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;

public interface HidApi {
	public int findAllUsb(XCPDeviceData[] data, int buff_length, short[] count);
	public int openOneDevice(int index,int ucount,String ipName);
	public boolean expiredAllData();
	public int i_Get(int tiref,XCPData data);
	public int i_Set(int tiref, int msec);
	public int close();
	
	public int getDelay();
	public void setDelay(int delata);
}
