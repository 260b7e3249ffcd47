/*
 * Wraps an already opened javax.comm SerialPort as a CommPort. Its lifecycle and search methods
 * are fixed answers: it always reports open, never searching, and has no device manager.
 * sendCommand remembers the command so that later serial events from the port go to it;
 * syncSendCommand sends without changing that target.
 */
package brasanex.serial.ac;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

import brasanex.serial.CommMessage;
import brasanex.serial.CommPort;
import brasanex.serial.DeviceManager;
import brasanex.serial.command.ComCommand;
import brasanex.ups.CAddress;

/**
 * 打开的交直流串口
 */
public class OpenedCommPort implements CommPort,SerialPortEventListener{
	private SerialPort serialPort;
	private CommMessage commMes;
	protected ComCommand curCommand;
	
	public OpenedCommPort(SerialPort serialPort, String commName) {
		this.serialPort = serialPort;
		this.commMes = new CommMessage(commName);
		// The baud rate is copied once here and not re-read from the port.
		this.commMes.setBaudrate(serialPort.getBaudRate());
	}
	
	public void cancelSearch() {

	}

	public void close() {

	}

	public CommMessage getCommMes() {
		return this.commMes;
	}

	public DeviceManager getDeviceManager() {
		return null;
	}
	public SerialPort getSerialPort(){
		return this.serialPort;
	}

	public boolean isOpen() {
		return true;
	}

	public boolean isSearching() {
		return false;
	}

	public boolean open() {
		return true;
	}

	public boolean removeDevice(CAddress addr) {
		return false;
	}

	public boolean search(int searchMode, int baudrate) {
		return false;
	}

	public boolean search(CAddress addr, int baudrate) {
		return false;
	}

	public void sendCommand(ComCommand command) {
		// Stored before sending so that replies arriving while the command is sent already reach
		// it.
		this.curCommand = command;
		command.sendCommand(this);
	}

	public void syncSendCommand(ComCommand command) {
		command.sendCommand(this);
	}

	public void serialEvent(SerialPortEvent event) {
		// Events before any sendCommand are dropped; after syncSendCommand they still go to the
		// last command given to sendCommand.
		if (curCommand != null)
			this.curCommand.serialEvent(event,this);
	}
	
}
