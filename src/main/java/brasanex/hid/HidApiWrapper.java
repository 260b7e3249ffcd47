/*
 * Delegates every HidApi call to a platform implementation chosen when devices are enumerated or
 * opened: Windows, Linux when OSystem.isLinuxVersion24() holds, or macOS 10.5 and later. The
 * delegate is the only state; findAllUsb and openOneDevice both close and replace it, while the
 * other methods fall back to defaults when none is set.
 */
package brasanex.hid;

import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.shut.winusb.WinHidDevice;
import brasanex.tool.OSystem;

public class HidApiWrapper implements HidApi ,XCPConst_Error,XCPConst_I{
	/**
	 * Current platform delegate; null before the first find or open, after close, or when no OS
	 * branch matched.
	 */
	private HidApi api;
	public int findAllUsb(XCPDeviceData[] devices, int maxCount, short[] matchers){
		if(api!=null){
			// Closes the previous delegate before replacing it; close() also clears the field.
			close();
		}
		if(OSystem.isWin()){
			api = new WinHidDevice();
		}else if(OSystem.isLinuxVersion24()){
			api = new LinuxHidDevice();
		}else if(OSystem.isMAC()&&OSystem.isUpperOrEqualVersion(10,5)){
			 api = new MacHidDevice();
		}else{
			// Unsupported platform: returns 0 with no delegate set, so later calls see api as
			// null.
			return 0;
		}
		return api.findAllUsb(devices, maxCount, matchers);
	}
	public int openOneDevice(int vendorId,int productId,String serialNumber){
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
			// Unsupported platform: returns 1 and leaves no delegate.
			return 1;
		}
		return api.openOneDevice(vendorId,productId, serialNumber);
	}
	public int close(){
		int r = 0;
		if(api!=null){
			r = api.close();
			// Clearing the field makes i_Get and i_Set return XCPERR_CONNNOTOPEN until a device is
			// found or opened again.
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
	public  int i_Get(int key,XCPData data){
		if(api==null){
			return XCPERR_CONNNOTOPEN;
		}
		return api.i_Get(key, data);
	}
	public  int i_Set(int key, int value){
		if(api==null){
			return XCPERR_CONNNOTOPEN;
		}
		return api.i_Set(key, value);
	}
	public int getDelay() {
		if(api==null){
			// With no delegate the delay reads as 0 and setDelay does nothing, so a delay set
			// before opening is not kept.
			return 0;
		}
		return api.getDelay();
	}
	public void setDelay(int ms) {
		if(api!=null){
			api.setDelay(ms);
		}
	}
}
