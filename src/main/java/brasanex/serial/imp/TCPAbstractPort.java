/*
 * Gives a TCP-reached serial adapter the SerialPort type that javax.comm code expects, so
 * subclasses only supply what a socket really has. The numeric getters report -1 and every
 * modem-line and receive-option flag reports false. Most setters return without effect, but
 * setSerialPortParams and the three enableReceive methods throw UnsupportedCommOperationException.
 * Code that drives both local and network ports must accept -1 readings and catch that exception
 * rather than assume a setting took.
 */
package brasanex.serial.imp;

import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

/**
 * Base of a serial port reached over TCP.
 * <p>
 * A network port has no line settings, modem lines or receive options: these
 * methods do nothing and report defaults. Subclasses implement the connection,
 * streams, listener, name and close.
 */
public abstract class TCPAbstractPort extends SerialPort {
	/**
	 * -1 lies outside any real baud rate, so a caller checking or logging the line speed of a
	 * network port sees it as unset; the other numeric getters below answer the same way.
	 */
	public int getBaudRate() {
		return -1;
	}

	public int getDataBits() {
		return -1;
	}

	public int getFlowControlMode() {
		return -1;
	}

	public int getParity() {
		return -1;
	}

	public int getStopBits() {
		return -1;
	}

	public boolean isCD() {
		return false;
	}

	public boolean isCTS() {
		return false;
	}

	public boolean isDSR() {
		return false;
	}

	public boolean isDTR() {
		return false;
	}

	public boolean isRI() {
		return false;
	}

	public boolean isRTS() {
		return false;
	}

	public void notifyOnBreakInterrupt(boolean b) {
	}

	public void notifyOnCTS(boolean b) {
	}

	public void notifyOnCarrierDetect(boolean b) {
	}

	public void notifyOnDSR(boolean b) {
	}

	public void notifyOnDataAvailable(boolean b) {
	}

	public void notifyOnFramingError(boolean b) {
	}

	public void notifyOnOutputEmpty(boolean b) {
	}

	public void notifyOnOverrunError(boolean b) {
	}

	public void notifyOnParityError(boolean b) {
	}

	public void notifyOnRingIndicator(boolean b) {
	}

	public void sendBreak(int i) {
	}

	public void setDTR(boolean b) {
	}

	/**
	 * Any mode is accepted silently, unlike setSerialPortParams below, so an opener that sets flow
	 * control first gets no error until it sets the line parameters.
	 */
	public void setFlowControlMode(int i) throws UnsupportedCommOperationException {
	}

	public void setRTS(boolean b) {
	}

	public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public void disableReceiveFraming() {
	}

	public void disableReceiveThreshold() {
	}

	public void disableReceiveTimeout() {
	}

	public void enableReceiveFraming(int i) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public void enableReceiveThreshold(int i) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public void enableReceiveTimeout(int i) throws UnsupportedCommOperationException {
		throw new UnsupportedCommOperationException();
	}

	public int getInputBufferSize() {
		return -1;
	}

	public int getOutputBufferSize() {
		return -1;
	}

	public int getReceiveFramingByte() {
		return -1;
	}

	public int getReceiveThreshold() {
		return -1;
	}

	public int getReceiveTimeout() {
		return -1;
	}

	public boolean isReceiveFramingEnabled() {
		return false;
	}

	public boolean isReceiveThresholdEnabled() {
		return false;
	}

	public boolean isReceiveTimeoutEnabled() {
		return false;
	}

	public void setInputBufferSize(int i) {
	}

	public void setOutputBufferSize(int i) {
	}
}
