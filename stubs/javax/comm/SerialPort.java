// Stand-in for the javax.comm API, backed by jSerialComm (com.fazecast.jSerialComm).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * A serial port. Local ports come from {@link CommPortIdentifier#open(String, int)};
 * network ports of the project extend this class.
 */
public abstract class SerialPort {
	/**
	 * This stub defines only these four setting values, while javax.comm also has other data-bit,
	 * stop-bit, parity and flow-control constants, such as PARITY_EVEN and STOPBITS_2.
	 */
	public static final int DATABITS_8 = 8;
	public static final int PARITY_NONE = 0;
	public static final int STOPBITS_1 = 1;
	public static final int FLOWCONTROL_NONE = 0;

	/**
	 * In javax.comm these port methods come from the CommPort superclass, which this stub does not
	 * extend, so code typed as CommPort cannot hold this class.
	 */
	public abstract String getName();

	public abstract void close();

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	/** Only one listener per port. */
	public abstract void addEventListener(SerialPortEventListener lsnr) throws TooManyListenersException;

	public abstract void removeEventListener();

	/** Sets baud rate, data bits, stop bits and parity. */
	public abstract void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException;

	public abstract int getBaudRate();

	public abstract int getDataBits();

	public abstract int getStopBits();

	public abstract int getParity();

	public abstract void setFlowControlMode(int flowcontrol) throws UnsupportedCommOperationException;

	public abstract int getFlowControlMode();

	public abstract void sendBreak(int millis);

	public abstract void setDTR(boolean dtr);

	public abstract boolean isDTR();

	public abstract void setRTS(boolean rts);

	public abstract boolean isRTS();

	public abstract boolean isCTS();

	public abstract boolean isDSR();

	public abstract boolean isRI();

	public abstract boolean isCD();

	public abstract void notifyOnDataAvailable(boolean enable);

	public abstract void notifyOnOutputEmpty(boolean enable);

	public abstract void notifyOnCTS(boolean enable);

	public abstract void notifyOnDSR(boolean enable);

	public abstract void notifyOnRingIndicator(boolean enable);

	public abstract void notifyOnCarrierDetect(boolean enable);

	public abstract void notifyOnOverrunError(boolean enable);

	public abstract void notifyOnParityError(boolean enable);

	public abstract void notifyOnFramingError(boolean enable);

	public abstract void notifyOnBreakInterrupt(boolean enable);

	public abstract void enableReceiveThreshold(int thresh) throws UnsupportedCommOperationException;

	public abstract void disableReceiveThreshold();

	public abstract boolean isReceiveThresholdEnabled();

	public abstract int getReceiveThreshold();

	public abstract void enableReceiveTimeout(int rcvTimeout) throws UnsupportedCommOperationException;

	public abstract void disableReceiveTimeout();

	public abstract boolean isReceiveTimeoutEnabled();

	public abstract int getReceiveTimeout();

	public abstract void enableReceiveFraming(int framingByte) throws UnsupportedCommOperationException;

	public abstract void disableReceiveFraming();

	public abstract boolean isReceiveFramingEnabled();

	public abstract int getReceiveFramingByte();

	public abstract void setInputBufferSize(int size);

	public abstract int getInputBufferSize();

	public abstract void setOutputBufferSize(int size);

	public abstract int getOutputBufferSize();
}
