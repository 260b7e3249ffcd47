package brasanex.serial.xcp;

/**
 * A value read through the XCP API. varType tells which field holds it:
 * 2 long (lValue), 5 string (strValue), 6 boolean (boolValue).
 */
public class XCPData {
	public int varType;
	public long lValue;
	public boolean boolValue;
	public String strValue;

	/**
	 * @throws XCPException when the value is not a boolean
	 */
	public boolean getBooleanValue() throws XCPException {
		if (varType != 6) {
			throw new XCPException(XCPConst_Error.XCPERR_DATAINVALID);
		}
		return boolValue;
	}

	/**
	 * @throws XCPException when the value is not a long
	 */
	public long getLongValue() throws XCPException {
		if (varType != 2) {
			throw new XCPException(XCPConst_Error.XCPERR_DATAINVALID);
		}
		return lValue;
	}

	public String toString() {
		switch (varType) {
			case 2:
				return String.valueOf(lValue);
			case 5:
				return String.valueOf(strValue);
			case 6:
				return String.valueOf(boolValue);
			default:
				return "varType=" + varType;
		}
	}
}
