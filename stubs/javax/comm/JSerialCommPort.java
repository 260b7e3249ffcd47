// Stand-in for the javax.comm API, backed by jSerialComm (com.fazecast.jSerialComm).
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * A local serial port opened through jSerialComm.
 * <p>
 * Reads block until at least one byte is there (or the receive timeout ends).
 * A thread polls the port while a listener is set: it sends DATA_AVAILABLE once
 * new bytes have stopped arriving (so a burst is read whole), and CTS, DSR, RI
 * and CD events when those lines change and their notification is on.
 */
final class JSerialCommPort extends SerialPort {
	/** Milliseconds between two looks at the port. */
	private static final int POLL_MS = 10;
	/** Looks to wait at most for a burst to end before DATA_AVAILABLE. */
	private static final int MAX_BURST_POLLS = 5;

	/** javax.comm stop bits 2 and 1.5 (1 is the same in both APIs). */
	private static final int STOPBITS_2 = 2;
	private static final int STOPBITS_1_5 = 3;
	/** javax.comm flow-control bits. */
	private static final int FLOWCONTROL_RTSCTS_IN = 1;
	private static final int FLOWCONTROL_RTSCTS_OUT = 2;
	private static final int FLOWCONTROL_XONXOFF_IN = 4;
	private static final int FLOWCONTROL_XONXOFF_OUT = 8;

	private final String name;
	private final com.fazecast.jSerialComm.SerialPort port;
	private final InputStream in;
	private final OutputStream out;

	private volatile SerialPortEventListener listener;
	private volatile Thread poller;

	private volatile boolean notifyData;
	private volatile boolean notifyCTS;
	private volatile boolean notifyDSR;
	private volatile boolean notifyRI;
	private volatile boolean notifyCD;
	private volatile boolean lastCTS;
	private volatile boolean lastDSR;
	private volatile boolean lastRI;
	private volatile boolean lastCD;

	private int flowControl = FLOWCONTROL_NONE;
	private int receiveTimeout = -1;

	JSerialCommPort(String name, com.fazecast.jSerialComm.SerialPort port) {
		this.name = name;
		this.port = port;
		setTimeouts(0);
		this.in = port.getInputStreamWithSuppressedTimeoutExceptions();
		this.out = port.getOutputStream();
	}

	/** Reads wait for one byte at least, up to ms milliseconds (0: no limit); writes block. */
	private void setTimeouts(int ms) {
		port.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING
				| com.fazecast.jSerialComm.SerialPort.TIMEOUT_WRITE_BLOCKING, ms, 0);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public void close() {
		removeEventListener();
		port.closePort();
	}

	public InputStream getInputStream() throws IOException {
		return in;
	}

	public OutputStream getOutputStream() throws IOException {
		return out;
	}

	public synchronized void addEventListener(SerialPortEventListener lsnr) throws TooManyListenersException {
		if (listener != null) throw new TooManyListenersException();
		listener = lsnr;
		Thread t = new Thread(new Runnable() {
			public void run() {
				pollEvents();
			}
		}, "serial events " + name);
		t.setDaemon(true);
		poller = t;
		t.start();
	}

	public synchronized void removeEventListener() {
		listener = null;
		poller = null;
	}

	/** Body of the polling thread; ends when the listener is removed or the port closed. */
	private void pollEvents() {
		int reported = 0;
		int previous = 0;
		int waited = 0;
		while (poller == Thread.currentThread()) {
			try {
				Thread.sleep(POLL_MS);
			} catch (InterruptedException e) {
				return;
			}
			SerialPortEventListener l = listener;
			if (l == null || !port.isOpen()) return;

			int count = port.bytesAvailable();
			if (count < 0) return;
			if (count < reported) reported = count;
			if (notifyData && count > reported) {
				if (count == previous || ++waited >= MAX_BURST_POLLS) {
					waited = 0;
					int before = count;
					fire(l, SerialPortEvent.DATA_AVAILABLE, false, true);
					count = Math.max(port.bytesAvailable(), 0);
					// a listener that read part of the data is told again of the rest
					reported = count < before ? 0 : count;
				}
			} else {
				waited = 0;
			}
			previous = count;

			if (notifyCTS) {
				boolean v = port.getCTS();
				if (v != lastCTS) fire(l, SerialPortEvent.CTS, lastCTS, v);
				lastCTS = v;
			}
			if (notifyDSR) {
				boolean v = port.getDSR();
				if (v != lastDSR) fire(l, SerialPortEvent.DSR, lastDSR, v);
				lastDSR = v;
			}
			if (notifyRI) {
				boolean v = port.getRI();
				if (v != lastRI) fire(l, SerialPortEvent.RI, lastRI, v);
				lastRI = v;
			}
			if (notifyCD) {
				boolean v = port.getDCD();
				if (v != lastCD) fire(l, SerialPortEvent.CD, lastCD, v);
				lastCD = v;
			}
		}
	}

	/** A listener's error must not end the polling. */
	private void fire(SerialPortEventListener l, int type, boolean oldValue, boolean newValue) {
		try {
			l.serialEvent(new SerialPortEvent(this, type, oldValue, newValue));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException {
		int stop;
		if (stopBits == STOPBITS_1) stop = com.fazecast.jSerialComm.SerialPort.ONE_STOP_BIT;
		else if (stopBits == STOPBITS_2) stop = com.fazecast.jSerialComm.SerialPort.TWO_STOP_BITS;
		else if (stopBits == STOPBITS_1_5) stop = com.fazecast.jSerialComm.SerialPort.ONE_POINT_FIVE_STOP_BITS;
		else throw new UnsupportedCommOperationException();
		// data bits 5..8 and parity 0..4 (none, odd, even, mark, space) mean the same in both APIs
		if (baudrate <= 0 || dataBits < 5 || dataBits > 8 || parity < 0 || parity > 4)
			throw new UnsupportedCommOperationException();
		if (!port.setComPortParameters(baudrate, dataBits, stop, parity))
			throw new UnsupportedCommOperationException();
	}

	public int getBaudRate() {
		return port.getBaudRate();
	}

	public int getDataBits() {
		return port.getNumDataBits();
	}

	public int getStopBits() {
		int stop = port.getNumStopBits();
		if (stop == com.fazecast.jSerialComm.SerialPort.TWO_STOP_BITS) return STOPBITS_2;
		if (stop == com.fazecast.jSerialComm.SerialPort.ONE_POINT_FIVE_STOP_BITS) return STOPBITS_1_5;
		return STOPBITS_1;
	}

	public int getParity() {
		return port.getParity();
	}

	public void setFlowControlMode(int flowcontrol) throws UnsupportedCommOperationException {
		int mode = com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_DISABLED;
		if ((flowcontrol & FLOWCONTROL_RTSCTS_IN) != 0)
			mode |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_RTS_ENABLED;
		if ((flowcontrol & FLOWCONTROL_RTSCTS_OUT) != 0)
			mode |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_CTS_ENABLED;
		if ((flowcontrol & FLOWCONTROL_XONXOFF_IN) != 0)
			mode |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED;
		if ((flowcontrol & FLOWCONTROL_XONXOFF_OUT) != 0)
			mode |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED;
		if (!port.setFlowControl(mode)) throw new UnsupportedCommOperationException();
		flowControl = flowcontrol;
	}

	public int getFlowControlMode() {
		return flowControl;
	}

	public void sendBreak(int millis) {
		port.setBreak();
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		port.clearBreak();
	}

	public void setDTR(boolean dtr) {
		if (dtr) port.setDTR();
		else port.clearDTR();
	}

	public boolean isDTR() {
		return port.getDTR();
	}

	public void setRTS(boolean rts) {
		if (rts) port.setRTS();
		else port.clearRTS();
	}

	public boolean isRTS() {
		return port.getRTS();
	}

	public boolean isCTS() {
		return port.getCTS();
	}

	public boolean isDSR() {
		return port.getDSR();
	}

	public boolean isRI() {
		return port.getRI();
	}

	public boolean isCD() {
		return port.getDCD();
	}

	public void notifyOnDataAvailable(boolean enable) {
		notifyData = enable;
	}

	public void notifyOnCTS(boolean enable) {
		if (enable && !notifyCTS) lastCTS = port.getCTS();
		notifyCTS = enable;
	}

	public void notifyOnDSR(boolean enable) {
		if (enable && !notifyDSR) lastDSR = port.getDSR();
		notifyDSR = enable;
	}

	public void notifyOnRingIndicator(boolean enable) {
		if (enable && !notifyRI) lastRI = port.getRI();
		notifyRI = enable;
	}

	public void notifyOnCarrierDetect(boolean enable) {
		if (enable && !notifyCD) lastCD = port.getDCD();
		notifyCD = enable;
	}

	/** Output-empty, error and break events are not sent. */
	public void notifyOnOutputEmpty(boolean enable) {
	}

	public void notifyOnOverrunError(boolean enable) {
	}

	public void notifyOnParityError(boolean enable) {
	}

	public void notifyOnFramingError(boolean enable) {
	}

	public void notifyOnBreakInterrupt(boolean enable) {
	}

	public void enableReceiveThreshold(int thresh) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public void disableReceiveThreshold() {
	}

	public boolean isReceiveThresholdEnabled() {
		return false;
	}

	public int getReceiveThreshold() {
		return -1;
	}

	public void enableReceiveTimeout(int rcvTimeout) throws UnsupportedCommOperationException {
		if (rcvTimeout <= 0) throw new UnsupportedCommOperationException();
		setTimeouts(rcvTimeout);
		receiveTimeout = rcvTimeout;
	}

	public void disableReceiveTimeout() {
		setTimeouts(0);
		receiveTimeout = -1;
	}

	public boolean isReceiveTimeoutEnabled() {
		return receiveTimeout > 0;
	}

	public int getReceiveTimeout() {
		return receiveTimeout;
	}

	public void enableReceiveFraming(int framingByte) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public void disableReceiveFraming() {
	}

	public boolean isReceiveFramingEnabled() {
		return false;
	}

	public int getReceiveFramingByte() {
		return -1;
	}

	/** The driver's buffers are used as they are. */
	public void setInputBufferSize(int size) {
	}

	public int getInputBufferSize() {
		return port.getDeviceReadBufferSize();
	}

	public void setOutputBufferSize(int size) {
	}

	public int getOutputBufferSize() {
		return port.getDeviceWriteBufferSize();
	}
}
