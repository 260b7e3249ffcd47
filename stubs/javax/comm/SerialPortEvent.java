// Stand-in for the javax.comm API, backed by jSerialComm (com.fazecast.jSerialComm).
package javax.comm;

import java.util.EventObject;

/** An event of a serial port: data arrived or a modem line changed. */
public class SerialPortEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/** Bytes arrived in the input buffer. */
	public static final int DATA_AVAILABLE = 1;
	/** Clear To Send changed. */
	public static final int CTS = 3;
	/** Data Set Ready changed. */
	public static final int DSR = 4;
	/** Ring Indicator changed. */
	public static final int RI = 5;
	/** Carrier Detect changed. */
	public static final int CD = 6;

	private final int eventType;

	/**
	 * @param srcport the port the event comes from
	 * @param eventtype one of the constants above
	 * @param oldvalue the line state before (modem-line events)
	 * @param newvalue the line state now (modem-line events)
	 */
	public SerialPortEvent(SerialPort srcport, int eventtype, boolean oldvalue, boolean newvalue) {
		super(srcport);
		this.eventType = eventtype;
	}

	public int getEventType() {
		return eventType;
	}
}
