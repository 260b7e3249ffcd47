package brasanex.shut.xcp;

import brasanex.serial.xcp.XCPConst_Error;

/**
 * XCP control commands (i_Control) emulated over SHUT.
 */
public class XcpControlItems implements XCPConst_Error {
	private XcpShutDevice device;

	public XcpControlItems(XcpShutDevice device) {
		this.device = device;
	}

	/**
	 * No control command is emulated yet.
	 */
	public int i_Control(int ctrlCode, int tag, long value, long arg3) {
		return XCPERR_CTRLCMDNOTSUPPORTED;
	}
}
