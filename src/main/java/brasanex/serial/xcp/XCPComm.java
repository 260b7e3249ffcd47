package brasanex.serial.xcp;

/**
 * The XCP serial driver. No driver is bound here: every search reports that
 * no device answered, and the calls that need a connection report it is not
 * open.
 */
public class XCPComm implements XcpApi, XCPConst_Error {

	public boolean open(String address, int rate) {
		return false;
	}

	public int search(int style, String address, String password, int rate, int flags, int maxBlockLen) {
		return XCPERR_CONNNOTOPEN;
	}

	public boolean isOpen() {
		return false;
	}

	public int close() {
		return XCPERR_NOERROR;
	}

	public boolean isXcpDriver() {
		return true;
	}

	public boolean loadDescFromFile() {
		return false;
	}

	public int expireBlock(int blockID, int seqNum, byte[] block) {
		return XCPERR_CONNNOTOPEN;
	}

	public String getConnectionAddress() throws XCPException {
		throw new XCPException(XCPERR_CONNNOTOPEN);
	}

	public String getConnectionPassword() throws XCPException {
		throw new XCPException(XCPERR_CONNNOTOPEN);
	}

	public int getConnectionRate() throws XCPException {
		throw new XCPException(XCPERR_CONNNOTOPEN);
	}

	public int getConnectionStyle() throws XCPException {
		throw new XCPException(XCPERR_CONNNOTOPEN);
	}

	public String getVersion() throws XCPException {
		throw new XCPException(XCPERR_CONNNOTOPEN);
	}

	public int getXCPDeviceType() {
		return -1;
	}

	public int i_Control(int ctrlCode, int tag, long value, long arg3) throws XCPException {
		return XCPERR_CONNNOTOPEN;
	}

	public int i_Get(int subTree, int id, int tag, int offset, XCPData data) {
		return XCPERR_CONNNOTOPEN;
	}

	public int i_IS(int which, long arg1, long arg2, int arg3, XCPData data) {
		return XCPERR_CONNNOTOPEN;
	}

	public int i_Set(int subTree, long id, long param0) throws XCPException {
		return XCPERR_CONNNOTOPEN;
	}

	public void setDebug() {
	}

	public int setDefaultTimeout(int timeout) {
		return XCPERR_CONNNOTOPEN;
	}

	public int findAllUsb(XCPDeviceData[] devices, int maxDevices, int timeout) {
		return 0;
	}

	public int searchOneUsb(int vendorID, int productID, String manufacturerMatch) {
		return XCPERR_CONNNOTOPEN;
	}
}
