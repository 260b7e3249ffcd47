// Stand-in for the XCP serial driver and the one XCP UPS it reaches.
package brasanex.serial.xcp;

import java.util.HashMap;

/**
 * The XCP serial driver with one XCP UPS on the port named by the system
 * property xcp.port (COM1 by default); a search on another port finds
 * nothing.
 * <p>
 * The UPS keeps its values by i_Get subtree and index: strings (name plate),
 * longs (settings and readings; subtrees 22, 23 and 70 all read the meter of
 * that id) and booleans (alarms, subtree 1; an alarm never raised reads
 * false). i_Set changes the value its set code stands for (sets 1, 2, 18, 103
 * and 104 take the outlet index in id and the value in param0, the others
 * the value in id); i_Control raises (value != 0) or clears the alarm of its
 * code. i_Get and i_IS answer from these values.
 */
public class XCPComm implements XcpApi, XCPConst_Error {
	/** Pairs: set code, i_Get subtree holding its value. */
	private static final int[] SET_GET = { 1, 2, 2, 3, 6, 14, 18, 79, 31, 95, 102, 13, 103, 39, 104, 40 };
	/** Pairs: i_IS question, alarm answering it. */
	private static final int[] IS_ALARM = { 7, 56, 9, 143, 11, 25, 18, 500 };
	/** Alarms of which any one answers i_IS 2 (AC input failure). */
	private static final int[] AC_FAIL = { 6, 7, 8, 57 };

	/** The UPS, kept across driver connections. */
	private static HashMap values = new HashMap();

	static {
		put(94, 0, "XCP UPS 3000");
		put(92, 0, "02.14");
		put(69, 0, "Brasanex");
		put(42, 0, 2L);
		put(4, 0, 1L);
		put(52, 0, 1L);
		put(16, 0, 500L);
		put(30, 0, 500L);
		put(19, 0, 25L);
		put(33, 0, 750L);
		put(11, 0, 2L);
		for (int i = 1; i <= 3; i++) {
			put(17, i, 230L);
			put(32, i, 230L);
			put(29, i, 1L);
			put(34, i, 200L);
		}
		put(31, 1, 1L);
		put(2, 1, -1L);
		put(3, 1, -1L);
		put(23, 34, 54L);
		put(23, 35, 100L);
		put(23, 36, 1800L);
		put(23, 75, 380L);
		put(23, 76, 380L);
	}

	private String address;
	private String password;
	private int rate;
	private int style;

	private static String key(int subTree, long id) {
		boolean meter = subTree == 22 || subTree == 23 || subTree == 70;
		return (meter ? "meter" : String.valueOf(subTree)) + "," + id;
	}

	private static void put(int subTree, long id, Object value) {
		values.put(key(subTree, id), value);
	}

	public boolean open(String address, int rate) {
		return search(0, address, "", rate, 0, 0) == XCPERR_NOERROR;
	}

	public int search(int style, String address, String password, int rate, int flags, int maxBlockLen) {
		close();
		if (!System.getProperty("xcp.port", "COM1").equals(address)) {
			return XCPERR_CONNNOTOPEN;
		}
		this.address = address;
		this.password = password;
		this.rate = rate;
		this.style = style;
		return XCPERR_NOERROR;
	}

	public boolean isOpen() {
		return address != null;
	}

	public int close() {
		address = null;
		return XCPERR_NOERROR;
	}

	public boolean isXcpDriver() {
		return true;
	}

	public boolean loadDescFromFile() {
		return false;
	}

	public int expireBlock(int blockID, int seqNum, byte[] block) {
		return isOpen() ? XCPERR_NOERROR : XCPERR_CONNNOTOPEN;
	}

	private void checkOpen() throws XCPException {
		if (!isOpen()) {
			throw new XCPException(XCPERR_CONNNOTOPEN);
		}
	}

	public String getConnectionAddress() throws XCPException {
		checkOpen();
		return address;
	}

	public String getConnectionPassword() throws XCPException {
		checkOpen();
		return password;
	}

	public int getConnectionRate() throws XCPException {
		checkOpen();
		return rate;
	}

	public int getConnectionStyle() throws XCPException {
		checkOpen();
		return style;
	}

	public String getVersion() throws XCPException {
		checkOpen();
		return "XCPComm stand-in 1.0";
	}

	public int getXCPDeviceType() {
		return isOpen() ? 1 : -1;
	}

	public int i_Control(int ctrlCode, int tag, long value, long arg3) throws XCPException {
		if (!isOpen()) {
			return XCPERR_CONNNOTOPEN;
		}
		put(1, ctrlCode, Boolean.valueOf(value != 0));
		return XCPERR_NOERROR;
	}

	public int i_Get(int subTree, int id, int tag, int offset, XCPData data) {
		if (!isOpen()) {
			return XCPERR_CONNNOTOPEN;
		}
		Object v = values.get(key(subTree, id));
		if (v == null && subTree == 1) {
			v = Boolean.FALSE;
		}
		if (v instanceof Boolean) {
			data.varType = 6;
			data.boolValue = ((Boolean) v).booleanValue();
		} else if (v instanceof Long) {
			data.varType = 2;
			data.lValue = ((Long) v).longValue();
		} else if (v instanceof String) {
			data.varType = 5;
			data.strValue = (String) v;
		} else {
			return subTree == 22 || subTree == 23 ? XCPERR_METERNOTSUPPORTED : XCPERR_ACTIONNOTSUPPORTED;
		}
		return XCPERR_NOERROR;
	}

	public int i_IS(int which, long arg1, long arg2, int arg3, XCPData data) {
		if (which == 2) {
			for (int i = 0; i < AC_FAIL.length; i++) {
				int error = i_Get(1, AC_FAIL[i], 0, 0, data);
				if (error != XCPERR_NOERROR || data.boolValue) {
					return error;
				}
			}
			return XCPERR_NOERROR;
		}
		for (int i = 0; i < IS_ALARM.length; i += 2) {
			if (IS_ALARM[i] == which) {
				return i_Get(1, IS_ALARM[i + 1], 0, 0, data);
			}
		}
		return XCPERR_ACTIONNOTSUPPORTED;
	}

	public int i_Set(int subTree, long id, long param0) throws XCPException {
		if (!isOpen()) {
			return XCPERR_CONNNOTOPEN;
		}
		boolean indexed = subTree == 1 || subTree == 2 || subTree == 18 || subTree == 103 || subTree == 104;
		for (int i = 0; i < SET_GET.length; i += 2) {
			if (SET_GET[i] == subTree) {
				put(SET_GET[i + 1], indexed ? id : 0, Long.valueOf(indexed ? param0 : id));
				return XCPERR_NOERROR;
			}
		}
		return XCPERR_ACTIONNOTSUPPORTED;
	}

	public void setDebug() {
	}

	public int setDefaultTimeout(int timeout) {
		return XCPERR_NOERROR;
	}

	public int findAllUsb(XCPDeviceData[] devices, int maxDevices, int timeout) {
		return 0;
	}

	public int searchOneUsb(int vendorID, int productID, String manufacturerMatch) {
		return XCPERR_CONNNOTOPEN;
	}
}
