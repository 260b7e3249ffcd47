package brasanex.serial.xcp;

/**
 * The XCP API: connection to one UPS and access to its data by XCP codes.
 * Implemented by the XCP serial driver (XCPComm), by the XCP emulation over
 * SHUT (brasanex.shut.xcp.XcpShutDevice) and by the wrapper choosing between
 * them (brasanex.shut.xcp.XcpApiWrapper).
 */
public interface XcpApi {
	public boolean open(String address, int rate);

	public int search(int style, String address, String password, int rate, int flags, int maxBlockLen);

	public boolean isOpen();

	public int close();

	public boolean isXcpDriver();

	public boolean loadDescFromFile();

	public int expireBlock(int blockID, int seqNum, byte[] block);

	public String getConnectionAddress() throws XCPException;

	public String getConnectionPassword() throws XCPException;

	public int getConnectionRate() throws XCPException;

	public int getConnectionStyle() throws XCPException;

	public String getVersion() throws XCPException;

	public int getXCPDeviceType();

	public int i_Control(int ctrlCode, int tag, long value, long arg3) throws XCPException;

	public int i_Get(int subTree, int id, int tag, int offset, XCPData data);

	public int i_IS(int which, long arg1, long arg2, int arg3, XCPData data);

	public int i_Set(int subTree, long id, long param0) throws XCPException;

	public void setDebug();

	public int setDefaultTimeout(int timeout);

	public int findAllUsb(XCPDeviceData[] devices, int maxDevices, int timeout);

	public int searchOneUsb(int vendorID, int productID, String manufacturerMatch);
}
