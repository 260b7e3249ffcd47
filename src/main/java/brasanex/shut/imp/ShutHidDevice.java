package brasanex.shut.imp;

import java.util.Set;

import brasanex.log.Debug;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ShutDevice;
import brasanex.shut.hid.HidDesc_Report;
import brasanex.shut.hid.HidGet_Int;
import brasanex.shut.hid.HidGet_Str;
import brasanex.shut.hid.HidPut_Int;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;
import brasanex.shut.parser.Report;
import brasanex.shut.parser.ReportMap;
import brasanex.tool.Tool;

/**
 * Talks to the device through one HidPortShut. search() must succeed before getInt, getString or
 * putInt, because it fills the inherited parser, pathData and reportMap they read.
 */
public class ShutHidDevice extends ShutDevice 
{
	
	private HidPortShut hidPort = new HidPortShut();

	public ShutHidDevice()
	{		
	}
	
	/** open HID port */
	public boolean open()
	{
		return hidPort.open();
	}
	
	/** close HID port
	 */
	public void close()
	{
		hidPort.close();
	}	
	
	/** search and init device
	 * @param winIndex windows, 0-based
	 * @return if device found
	 */
	public boolean search(int winIndex) 
	{
		if (!hidPort.search(0, winIndex)) 
			return false;
		
		long t0 = System.currentTimeMillis();
		String deviceName = hidPort.getCommMes().getComm();
		
		/** read report descriptor */
		LogComm.debug.log("get report descriptor");
		// Order matters: the report descriptor is read into parser first, then pathData is parsed
		// from it, then reportMap is built from it.
		HidDesc_Report descReportCmd = new HidDesc_Report(parser);
		hidPort.sendCommand(descReportCmd);
		if (!descReportCmd.isReceived())
			return false;
	
		Debug.out.println("get report descriptor time=" + (System.currentTimeMillis()-t0));
		/** output report */
		parser.writeReportDesc(deviceName);
				
		/** parse */
		long t1 = System.currentTimeMillis();
		pathData.parseHIDData(parser);
		Debug.out.println("parse time=" + (System.currentTimeMillis()-t1));

		reportMap.createReport(parser);
		return true;
	}
	
	/** get HID int value
	 * @param key path
	 * @return value, -1000 if error
	 */
	@Override
	public int getInt(String key) 
	{
		HIDData hiData = pathData.getHIDData(key);
		int reportId = hiData.getReportId();
		// A report id of 0 is the value left by reset, so the item was never located in a report.
		if (reportId <= 0) 
			return DEFAULT_INT;
		
		Report report = reportMap.getReport(reportId);
		if (report == null)
			return DEFAULT_INT;

		// get report if not valid
		if (!report.isValid()) {
			HidGet_Int getInt = new HidGet_Int(report);
			hidPort.sendCommand(getInt);
			if (!getInt.isReceived()) 
				return DEFAULT_INT;
		}
		
		return report.getValue(hiData);
	}	
	
	/** get HID string from window path
	 * @param key path
	 * @return string, null if error
	 */
	@Override
	public String getString(String key) 
	{
		// The int stored at the key is used as the string index. DEFAULT_INT means no string is
		// read.
		int winIndex = getInt(key);
		if (winIndex == DEFAULT_INT)
			return null;
		// Strings are capped at 128 bytes; getPos gives the count actually received.
		byte[] data = new byte[128];
		HidGet_Str getStr = new HidGet_Str(winIndex, data, data.length);  
		hidPort.sendCommand(getStr);
		if (!getStr.isReceived())
			return null;
		return new String(data, 0, getStr.getPos());
	}

	/** set HID int value
	 * @param key path
	 * @param value new value
	 * @return true if successful 
	 */
	@Override
	public boolean putInt(String key, int value) 
	{
		HIDData hiData = pathData.getHIDData(key);
		int reportId = hiData.getReportId();
		if (reportId <= 0) 
			return false;
		Report report = reportMap.getReport(reportId);
		if (report == null)
			return false;
		// get current report if not valid
		if (!report.isValid()) {
			HidGet_Int comGet = new HidGet_Int(report);
			hidPort.sendCommand(comGet);
			if (!comGet.isReceived()) 
				return false;
		}
		// work on a clone of the report
		report = (Report) report.clone();
		// change value
		report.setValue(hiData, value);
		// put changed report
		HidPut_Int comPut = new HidPut_Int(report);
		hidPort.sendCommand(comPut);
		if (!comPut.isReceived())
			return false;
		return true;
	}	
	
	public static void main(String[] args) 
	{
		ShutHidDevice shut = new ShutHidDevice();
		if (!shut.open()) {
			System.out.println("can not open COM1");
			return;
		}

		if (!shut.search(0)) {
			System.out.println("search no");
			shut.close();
			return;
		}
		
		HIDPathData pathData = shut.getPathData();
		ReportMap reportMap = shut.getReportMap();
		int iterate = 10;
		for (int i = 0; i < iterate; i++) {
			// Invalidating every report each pass makes each getInt reload from the device, so the
			// timing covers real reads.
			reportMap.invalidAll();
			long t0 = System.currentTimeMillis();
			int n = 0;
			for (String str : (Set<String>) pathData.getKeys()) {
				HIDData hiData = pathData.getHIDData(str);
				if (hiData.getParsed()) {
					System.out.println((++n) + " " + str + "=" + shut.getInt(str));
				}
			}
			System.out.println("get all time = " + (System.currentTimeMillis()-t0));
			// pause before next loop
			Tool.sleep(3000);
		}
	}	
	
}//ShutHidDevice
