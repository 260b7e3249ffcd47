package brasanex.shut.xcp;

import brasanex.log.Debug;
import brasanex.serial.imp.LogComm;
import brasanex.serial.xcp.XCPConst_Error;
import brasanex.serial.xcp.XCPException;

/**
 * XCP control commands (i_Control) emulated over SHUT: each is done by the
 * device's set items. The control code is the XCP command byte.
 */
public class XcpControlItems implements XCPConst_Error {
	/** start the load after value seconds */
	public static final int CTRL_STARTUP = 0x89;
	/** load off after value seconds, back on arg3 seconds later */
	public static final int CTRL_SHUTDOWN_RESTART = 0x8A;
	/** load off after value seconds */
	public static final int CTRL_SHUTDOWN = 0x8B;
	/** battery test, value: 1 quick, 2 deep, 3 abort */
	public static final int CTRL_BATTERY_TEST = 0xB1;
	/** horn, value: 1 disabled, 2 enabled, 3 muted */
	public static final int CTRL_HORN = 0xCF;

	private XcpShutDevice device;

	public XcpControlItems(XcpShutDevice device) {
		this.device = device;
	}

	/**
	 * @param tag the outlet of a delayed shutdown or startup: 0 the whole UPS, 1 to 4 an outlet
	 */
	public int i_Control(int ctrlCode, int tag, long value, long arg3) throws XCPException {
		int err;
		switch (ctrlCode) {
			case CTRL_BATTERY_TEST:
				err = device.i_Set(102, value, 0);
				break;
			case CTRL_HORN:
				err = device.i_Set(6, value, 0);
				break;
			case CTRL_SHUTDOWN:
				err = device.i_Set(103, tag, value);
				break;
			case CTRL_STARTUP:
				err = device.i_Set(104, tag, value);
				break;
			case CTRL_SHUTDOWN_RESTART:
				// the startup countdown runs from now: it covers the shutdown delay too
				err = device.i_Set(104, tag, value + arg3);
				if (err == XCPERR_NOERROR) {
					err = device.i_Set(103, tag, value);
				}
				break;
			default:
				err = XCPERR_CTRLCMDNOTSUPPORTED;
				break;
		}
		if (Debug.isDebug()) {
			LogComm.out.println(XcpApiMessage.getMes(6, ctrlCode) + ": " + XcpErrorMes.getErrorMes(err));
		}
		return err;
	}
}
