package brasanex.hid;

import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.shut.winusb.WinHidDevice;
import brasanex.tool.OSystem;

public class HidApiWrapper implements HidApi ,XCPConst_Error,XCPConst_I{
	private HidApi api;
	public int findAllUsb(XCPDeviceData[] data, int buff_length, short[] count){
		if(api!=null){
			close();
		}
		if(OSystem.isWin()){
			api = new WinHidDevice();
		}else if(OSystem.isLinuxVersion24()){
			api = new LinuxHidDevice();
		}else if(OSystem.isMAC()&&OSystem.isUpperOrEqualVersion(10,5)){
			 api = new MacHidDevice();
		}else{
			return 0;
		}
		return api.findAllUsb(data, buff_length, count);
	}
	public int openOneDevice(int index,int ucount,String ipName){
		if(api!=null){
			close();
		}
		if(OSystem.isWin()){
			api = new WinHidDevice();
		}else if(OSystem.isLinuxVersion24()){
			api = new LinuxHidDevice();
		}else if(OSystem.isMAC()&&OSystem.isUpperOrEqualVersion(10,5)){
			 api = new MacHidDevice();
		}else{
			return 1;
		}
		return api.openOneDevice(index,ucount, ipName);
	}
	public int close(){
		int r = 0;
		if(api!=null){
			r = api.close();
			api = null;
		}
		return r;
	}
	public boolean expiredAllData(){
		if(api!=null){
			return api.expiredAllData();
		}
		return false;
	}
	public  int i_Get(int tiref,XCPData data){
		if(api==null){
			return XCPERR_CONNNOTOPEN;
		}
		return api.i_Get(tiref, data);
	}
	public  int i_Set(int tiref, int msec){
		if(api==null){
			return XCPERR_CONNNOTOPEN;
		}
		return api.i_Set(tiref, msec);
	}
	public int getDelay() {
		if(api==null){
			return 0;
		}
		return api.getDelay();
	}
	public void setDelay(int delata) {
		if(api!=null){
			api.setDelay(delata);
		}
	}
}
