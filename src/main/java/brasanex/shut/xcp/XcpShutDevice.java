/*
 * Implements the XCP API on top of a device that speaks HID reports, reached either over USB or
 * over a serial line. search and searchOneUsb connect the port and read the HID and report
 * descriptors. They save the report descriptor to a file named by the port address, then build the
 * path data, the report map and the nameplate outlet count from it; open rebuilds the same state
 * from that saved file instead. Gets and sets resolve an XCP item to parsed HID data and find that
 * item's report by id. A report is fetched from the device only when it is not valid, so repeated
 * reads reuse the cache until expireBlock, expiredAll or setInt invalidates it. close clears the
 * parsed state, so the descriptor must be loaded again before items resolve.
 */
package brasanex.shut.xcp;

import brasanex.hid.HidConst2XcpPath;
import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.command.ComCommand;
import brasanex.serial.imp.LogComm;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPConst_I;
import brasanex.serial.xcp.XCPData;
import brasanex.serial.xcp.XCPDeviceData;
import brasanex.serial.xcp.XCPException;
import brasanex.serial.xcp.XcpApi;
import brasanex.shut.imp.ComFactory;
import brasanex.shut.imp.CommPortShut;
import brasanex.shut.imp.HidPortShut;
import brasanex.shut.imp.NamePlate;
import brasanex.shut.imp.ShutStrPos;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDParser;
import brasanex.shut.parser.HIDPathData;
import brasanex.shut.parser.Report;
import brasanex.shut.parser.ReportMap;

public class XcpShutDevice implements XcpApi, XCPConst_Error, XCPConst_I
{
	public static final int DEFAULT_INT = -1000;
	/**
	 * Consulted first by every item lookup in i_Get. Its outlet count comes from the path data in
	 * prepareData.
	 */
	private NamePlate namePlate = new NamePlate();

	private CommPort commPort;

	private ComFactory cFactory;

	private HIDParser parser;
	private HIDPathData pathData;

	private ReportMap reportMap;
	private XcpDataItemMap xcpItems;
	private XcpControlItems xcpControlItems;

	/**
	 * strBuf is one scratch buffer shared by every getString call, and its length is handed to the
	 * string command as the limit.
	 */
	private int strBufLen = 254;
	private byte[] strBuf = new byte[strBufLen];

	/**
	 * True for serial ports. It selects the serial command factory and the UTF-16LE string
	 * decoding in getString.
	 */
	private boolean commDevice;

	// pause after fetching a report before its values are read
	private int delay = 0;

	/**
	 * A message equal to COMM_USB selects the HID port. Any other string is treated as a serial
	 * port description with the protocol forced to RS232. The parser and maps start empty; nothing
	 * is read until open or search runs.
	 */
	public XcpShutDevice(String mes)
	{
		if (CommMessage.COMM_USB.equals(mes))
		{
			commPort = new HidPortShut();
			commDevice = false;
		}
		else
		{
			CommMessage commMes = new CommMessage(mes);
			commMes.setProtocol(CommMessage.PROTOCOL_RS232);

			commPort = new CommPortShut(commMes);
			commDevice = true;
		}
		cFactory = new ComFactory(commDevice);
		parser = new HIDParser();
		pathData = new HIDPathData();
		reportMap = new ReportMap();
		xcpItems = new XcpDataItemMap();
		xcpControlItems = new XcpControlItems(this);
	}

	public HIDPathData getPathData()
	{
		return pathData;
	}
	public NamePlate getNamePlate()
	{
		return namePlate;
	}
	//////////////////////////////////////////////////////////////
	//implement XcpApi
	//////////////////////////////////////////////////////////////
	public boolean open(String mes, int rate)
	{
		return open(mes, rate, true);
	}
	/**
	 * Sets the address and baud rate, opens the port, then loads the descriptor saved under that
	 * address. If loading fails, the port is closed, so a false return leaves nothing open.
	 */
	private boolean open(String mes, int rate, boolean search)
	{
		CommMessage commMes = commPort.getCommMes();
		commMes.setComm(mes);
		commMes.setBaudrate(rate);
		if (commPort.open())
		{
			if (loadDescFromFile())
				return true;
			close();
		}
		return false;
	}

	public boolean isOpen()
	{
		return commPort.isOpen();
	}

	/**
	 * Resetting the path data and clearing the report map drops every parsed item, so later gets
	 * return not-supported codes until a descriptor is loaded again.
	 */
	public int close()
	{
		commPort.close();
		pathData.reset();
		reportMap.clear();
		return XCPERR_NOERROR;
	}

	public boolean isXcpDriver()
	{
		return false;
	}

	/**
	 * The port address doubles as the descriptor file name, which is the same name prepareParser
	 * writes to after a search.
	 */
	public boolean loadDescFromFile()
	{
		String fileName = commPort.getCommMes().getComm();
		if (parser.readReportDesc(fileName))
		{
			prepareData(parser);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The order matters: the path data must be parsed before the nameplate counts outlets from it,
	 * and the report map is built from the same parser.
	 */
	private void prepareData(HIDParser parser)
	{
		pathData.parseHIDData(parser);
		reportMap.createReport(parser);
		namePlate.setNumOutlets(pathData);

	}

	/**
	 * Only the serial port has a sync step. Other ports count as in sync, so sendCommandEx on USB
	 * retries once and then gives up.
	 */
	public boolean sendShutSync()
	{
		if (commPort instanceof CommPortShut)
		{
			return ( (CommPortShut) commPort).sendShutSync();
		}
		return true;
	}

	/**
	 * Only the address and rate reach the port. If the probe fails, the port is closed and
	 * CONNNOTOPEN is returned; otherwise the descriptors are read.
	 */
	public int search(int style, String address, String password,
					  int rate, int flags, int maxBlockLen)
	{
		CommMessage commMes = commPort.getCommMes();

		commMes.setComm(address);
		commMes.setBaudrate(rate);
		if (!commPort.search(0, rate))
		{
			Debug.out.println("!!!!can't open");
			close();
			return XCPERR_CONNNOTOPEN;
		}
        Debug.out.println("comm,baudrate=" + commMes.getComm() + ","+ commMes.getBaudrate());
		return prepareParser();
	}

	/**
	 * The HID descriptor must be answered before the report descriptor is requested into the
	 * parser, and either failure closes the port. On success the descriptor is saved to the file
	 * that open later reads, and the item tables are built.
	 */
	private int prepareParser()
	{
		ComCommand cmd = cFactory.createDesc_Hid();
		commPort.sendCommand(cmd);
		if (!cmd.isReceived())
		{
			Debug.out.println("!!!!can't get hid desc");
			close();
			return XCPERR_CONNNOTOPEN;
		}
		long stime = System.currentTimeMillis();
		String fileName = commPort.getCommMes().getComm();
		LogComm.debug.log("get report descriptor");
		cmd = cFactory.createDesc_Report(parser);
		commPort.sendCommand(cmd);

		if (!cmd.isReceived())
		{

			close();
			return XCPERR_CONNNOTOPEN;
		}
		stime = System.currentTimeMillis() - stime;
		Debug.out.println("get report descriptor time=" + stime);
		parser.writeReportDesc(fileName);
		prepareData(parser);
		return XCPERR_NOERROR;

	}

	/**
	 * The arguments are ignored. Every cached report is marked invalid, so the next read of any
	 * item goes back to the device.
	 */
	public int expireBlock(int blockID, int seqNum, byte[] block)
	{
		reportMap.invalidAll();
		return XCPERR_NOERROR;
	}

	public String getConnectionAddress() throws XCPException
	{
		return commPort.getCommMes().getComm();
	}

	public String getConnectionPassword() throws XCPException
	{
		return "";
	}

	public int getConnectionRate() throws XCPException
	{
		return commPort.getCommMes().getBaudrate();
	}

	public int getConnectionStyle() throws XCPException
	{
		return 1;
	}

	public String getVersion() throws XCPException
	{
		return "shut java 00.00.0001";
	}
	public int getXCPDeviceType()
	{
		return 1;
	}

	public int i_Control(int ctrlCode, int tag, long value, long arg3) throws
		XCPException
	{
		return xcpControlItems.i_Control(ctrlCode, tag, value, arg3);
	}

	/**
	 * The nameplate answers first. Otherwise errcode starts as the subtree's not-supported code,
	 * so an unmapped or unparsed item returns, for example, ALARMNOTSUPPORTED for subtree 1. Value
	 * type 1 is read as an integer, with special alarms delegated to AlarmSpecial; every other
	 * type is read as a string.
	 */
	public int i_Get(int subTree, int id, int tag, int offset, XCPData data)
	{
		int errcode = XCPERR_NOERROR;

		if (namePlate.i_Get(subTree, data))
		{
			return errcode;
		}

		HIDData hidData = null;
		errcode = getNotSupport(subTree);
		XcpDataItem dataItem = xcpItems.i_Get(subTree, id, tag);
		if (dataItem != null)
		{
			hidData = dataItem.getParsedHidData(pathData, id);
			if (hidData != null)
			{
				if (dataItem.getValueType() == 1)
				{
					if (AlarmSpecial.isSpecialItem(subTree, id))
					{
						errcode = AlarmSpecial.getSpecialAlarm(this, id,
							dataItem, hidData, data);
					}
					else
					{
						errcode = getInt(dataItem, hidData, data);
					}
				}
				else
				{
					errcode = getString(dataItem, hidData, data);
				}
			}
		}
		// Debug output only; it never changes the returned code.
		if (Debug.isDebug())
		{
			String mes = "";
			if (dataItem == null)
			{
				mes = XcpApiMessage.getGetMes(subTree, id) + "\r\n";
				mes += "  *** not added";
			}
			else if (hidData == null)
			{
				mes = dataItem.getPathMes() + "\r\n";
				mes += "  *** not parsed";
			}
			else
			{
				mes = dataItem.getPathMes() + "\r\n";
				if (errcode == XCPERR_NOERROR)
					mes += ("   value " + data.toString());
				else
					mes += "  !!!!err = " + errcode + "," +
						XcpErrorMes.getErrorMes(errcode);

			}
			LogComm.out.println(mes);
		}
		return errcode;
	}

	public int i_IS(int which, long arg1, long arg2, int arg3, XCPData data)
	{
		return XcpIsItems.i_IS(which, data, this);
	}

	/**
	 * Defaults to ACTIONNOTSUPPORTED when no item or parsed HID data is found.
	 */
	public int i_Set(int subTree, long id, long param0) throws XCPException
	{
		int errcode = XCPERR_ACTIONNOTSUPPORTED;
		int value = 0;
		HIDData hidData = null;
		XcpDataItem dataItem = xcpItems.i_Set(subTree, (int) id, (int) param0);

		if (dataItem != null)
		{
			////xcp 103, 104.... subtree iid = ch, param0=value;
			if(subTree == 1   ||  subTree == 2   ||  subTree == 18  ||
				subTree == 103 ||  subTree == 104)
			{
				hidData = dataItem.getParsedHidData(pathData, (int) id);
				value = (int) param0;
			}
			else
			{
				// For the remaining subtrees, the item is taken at index 0 and id itself is the
				// value written. For example, subtree 5 with id 3 writes 3.
				hidData = dataItem.getParsedHidData(pathData,0);
				value = (int)id;
			}
			if (hidData != null)
			{
				errcode = setInt(hidData, value);
			}
		}

		if (Debug.isDebug())
		{
			String mes = "";
			if (dataItem == null)
			{
				mes = XcpApiMessage.getMes(3, subTree) + "\r\n";
				mes += "  *** not added";
			}
			else if (hidData == null)
			{
				mes = dataItem.getPathMes() + "\r\n";
				mes += "  !!! not parsed";
			}
			else
			{
				mes = dataItem.getPathMes() + "\r\n";
				mes += ("  " + hidData.toString()) + "\r\n";
				if (errcode == XCPERR_NOERROR)
					mes += ("    !!value = " + value );
				else
					mes += "    !!!!err = " + errcode + "," +
						XcpErrorMes.getErrorMes(errcode);
			}
			LogComm.out.println(mes);
		}

		return errcode;
	}

	public void setDebug()
	{

	}

	public int setDefaultTimeout(int t)
	{
		return XCPERR_NOERROR;
	}

	/**
	 * Picks the code callers see for an unsupported item: subtree 1 gives the alarm code, 22 and
	 * 23 give the meter code, and anything else gives the action code.
	 */
	public int getNotSupport(int subTree)
	{
		if(subTree == 1)
		{
			return XCPERR_ALARMNOTSUPPORTED;
		}
		else if(subTree == 22 || subTree == 23)
		{
			return XCPERR_METERNOTSUPPORTED;
		}
		else
		{
			return XCPERR_ACTIONNOTSUPPORTED;
		}
	}

	/**
	 * The item's get code chooses the not-supported code. The raw report value, truncated to int,
	 * is passed to fillData only on success.
	 */
	public int getInt(XcpDataItem item, HIDData data, XCPData xcpData)
	{
		int errcode = getInt(item.getGetCode(), data,xcpData);
		if (errcode == XCPERR_NOERROR)
		{
			item.fillData( (int) xcpData.lValue, xcpData);
		}
		return errcode;
	}

	/**
	 * A report id of 0 or less, or an id with no report, means the item cannot be read. The device
	 * is queried only when the cached report is invalid, and the pause follows a fetch, never a
	 * cache hit.
	 */
	public int getInt(int subTree, HIDData data, XCPData xcpData)
	{
		int repID = data.getReportId();
		if (repID <= 0) return getNotSupport(subTree);
		Report report = reportMap.getReport(repID);

		if (report == null) return getNotSupport(subTree);

		if (!report.isValid())
		{
			int errcode = sendCommandEx(cFactory.createGet_Int(report));
			if (errcode != XCPERR_NOERROR) return errcode;
			try
			{
				// An interrupted pause is swallowed, and the read continues with the fetched
				// report.
				Thread.sleep(delay);
			}
			catch (Exception ex1)
			{
			}
		}
		xcpData.varType = 2;
		xcpData.lValue = report.getValue(data);
		return XCPERR_NOERROR;
	}

	/**
	 * The current report is always fetched first, so the other fields in the report keep the
	 * device's present values. Only a clone is changed and sent. The original is then marked
	 * invalid so the next get reads back the new state. A put that gets no answer is not retried.
	 */
	public int setInt(HIDData data, int value)
	{
		int repID = data.getReportId();
		if (repID <= 0) return XCPERR_ACTIONNOTSUPPORTED;
		Report report = reportMap.getReport(repID);
		if (report == null) return XCPERR_ACTIONNOTSUPPORTED;
		int errcode = sendCommandEx(cFactory.createGet_Int(report));
		if (errcode != XCPERR_NOERROR)
		{
			return errcode;
		}
		Report newReport = (Report) report.clone();
		newReport.setValue(data, value);
		ComCommand cmd = cFactory.createPut_Int(newReport);
		commPort.sendCommand(cmd);
		if (!cmd.isReceived())
		{
			return XCPERR_STREAMNOTSUPPORTED;
		}
		report.setValid(false);
		return XCPERR_NOERROR;
	}

	/**
	 * Sends at most twice, with a sync between tries. A failed sync returns UPSCOMMLOST at once,
	 * and two unanswered sends also end in UPSCOMMLOST.
	 */
	private int sendCommandEx(ComCommand cmd)
	{
		int errcode = XCPERR_NOERROR;
		for (int i = 0; i < 2; i++)
		{
			commPort.sendCommand(cmd);
			if (cmd.isReceived())
			{
				return XCPERR_NOERROR;

			}
			if (!sendShutSync())
			{
				return XCPERR_UPSCOMMLOST;
			}
		}
		return XCPERR_UPSCOMMLOST;
	}

	/**
	 * The integer read first is a string index, kept in lValue, and that index is then fetched
	 * into strBuf.
	 */
	public int getString(XcpDataItem item, HIDData hidData, XCPData data)
	{
		int errcode = getInt(item, hidData, data);
		if (errcode != XCPERR_NOERROR) return errcode;

		ComCommand cmd = cFactory.createGet_Str( (int)data.lValue, strBuf, strBufLen);
		errcode = sendCommandEx(cmd);
		String mes = "";
		if (errcode == XCPERR_NOERROR)
		{
			try
			{
				// For serial ports, the text runs from byte 2 up to the reported position as
				// UTF-16LE. A position of 10 gives 8 bytes, which is 4 characters. For USB, the
				// bytes from 0 to the position use the default charset.
				if(commDevice)
				{
					mes = new String( strBuf, 2, ((ShutStrPos)cmd).getPos() -2 ,
									"UTF-16LE");
				}
				else
				{
					mes = new String( strBuf, 0, ( (ShutStrPos) cmd).getPos());
				}
			}
			catch (Exception ex)
			{
				LogComm.comm().log(LogComm.message(ex));
				errcode = XCPERR_DATAINVALID;
			}
		}
		// This is reached after a failed string fetch or decode as well, and then stores an empty
		// string.
		item.fillData(mes, data);

		return errcode;
	}

	public void logPathMessage()
	{
		xcpItems.logPathMessage(this);
	}

	/**
	 * Only the USB port can enumerate devices; a serial port reports 0 found.
	 */
	public int findAllUsb(XCPDeviceData[] devices, int maxDevices, int timeout)
	{
		if(commPort instanceof HidPortShut)
		{
			return ((HidPortShut)commPort).findAllUsb(devices,maxDevices);
		}
		return 0;
	}

	/**
	 * After the chosen USB device opens, the descriptors are read exactly as search does. Serial
	 * ports, or a device that does not open, get CONNNOTOPEN.
	 */
	public int searchOneUsb(int vendorID, int productID,
							String manufacturerMatch)
	{

		if(commPort instanceof HidPortShut)
		{
			if(((HidPortShut)commPort).openOneDevice(vendorID, productID,
				manufacturerMatch))
			{
				return prepareParser();
			}
		}
		return XCPERR_CONNNOTOPEN;
	}

	public int findAllUsb(XCPDeviceData[] devices, int maxDevices,
						  short[] facilityList)
	{
		if(commPort instanceof HidPortShut)
		{
			return ((HidPortShut)commPort).findAllUsb(devices,maxDevices,facilityList);
		}
		return 0;
	}

	public boolean expiredAll()
	{
		reportMap.invalidAll();
		return true;
	}

    /**
     * The XCP code is mapped to a path key and passed to getInt as the subtree that picks the
     * not-supported code. On success, the raw report value in lValue is replaced by the HID data's
     * scaled value.
     */
    public int i_Get(int xcpCode, XCPData data)
    {
    	int err = XCPERR_ACTIONNOTSUPPORTED;
		String key = HidConst2XcpPath.getXcpPathKey(xcpCode);
		if(key == null) return err;
		HIDData h = XcpPath2HidPath.getParsedHidData(pathData, key);
		if(h != null)
		{
			err = getInt(xcpCode, h,data);
			if(err == XCPERR_NOERROR)
			{
				data.lValue = h.getScaledValue();
			}
		}
		return err;
    }
    /**
     * Resolves the HID item the same way as the other i_Get, but the value goes to setInt
     * unscaled.
     */
    public int i_Set(int xcpCode, int value)
    {
		HIDData h = null;
		int err = XCPERR_ACTIONNOTSUPPORTED;
		String key = HidConst2XcpPath.getXcpPathKey(xcpCode);
		if(key == null) return err;
		h = XcpPath2HidPath.getParsedHidData(pathData, key);
		if(	h != null)
		{
			err = setInt(h, value);
		}
		return err;
    }

	public int getDelay()
	{
		return delay;
	}

	/**
	 * Milliseconds for Thread.sleep, applied in getInt only after a report is fetched from the
	 * device.
	 */
	public void setDelay(int delay)
	{
		this.delay = delay;
	}
    ////////////////////////////////////////////////////////////////////////////
    public static void main(String args[])
	{
		// Searches COM1 at 2400 baud, and on success prints the port settings and every item's
		// path before closing.
		XcpShutDevice dev =  new XcpShutDevice("COM1");
		if(dev.search(0, "COM1", "",2400, 0,0) != XCPERR_NOERROR)
		{
			System.out.println("search no");
			dev.close();
		}
		else
		{
			System.out.println(dev.commPort.getCommMes());
			dev.logPathMessage();
			dev.close();
		}
	}

}
