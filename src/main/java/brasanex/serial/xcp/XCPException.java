package brasanex.serial.xcp;

/**
 * Raised by the XCP API when a call can't be served; the message carries the
 * XCP error code (see XCPConst_Error).
 */
public class XCPException extends Exception {
	private static final long serialVersionUID = 1L;

	public XCPException(int error) {
		super("XCP error " + error);
	}
}
