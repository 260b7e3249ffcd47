/*
 * Probes a connection through the serial control lines instead of exchanging text. sendCommand
 * stores the result of isConnect in received and wakes threads waiting on this object, and
 * serialEvent signals RI events to isConnect through receiveBreak and breakLock.
 */
package brasanex.serial.command.get;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComRELAYconnect extends GetCommand {

	public ComRELAYconnect() {
		super("RELAYCON", 4);
	}

	/**
	 * Resetting receiveBreak here keeps an RI event from an earlier probe from passing the next
	 * one.
	 */
	public void initBuffer() {
		super.initBuffer();
		this.strict = false;
		receiveBreak = false;
	}

	//	该命令必须重写sendCommand，而且通信程序不需要同步
	public void sendCommand(CommPort cp) {
		this.received = this.isConnect(cp);

		synchronized(this) {
			this.notifyAll();
		}
	}


	protected boolean strict;

	protected boolean isConnect(CommPort cp) {
		SerialPort sp = cp.getSerialPort();

		try {
			sp.notifyOnCTS(true);
			sp.notifyOnDSR(true);
			sp.notifyOnRingIndicator(true);
			sp.notifyOnCarrierDetect(true);
		} catch(Exception e) { }

		try {
			sp.setRTS(true);

			//	设备对AS400的发送适当的BREAK信号。
			if(strict || !sp.isRI()) {
				sp.sendBreak(500);
				// receiveBreak is read after the wait, so an RI event that arrives before the wait
				// begins still counts, and the wait simply runs to its 3000 limit.
				synchronized(breakLock) {
					breakLock.wait(3000);	//	同步。
				}
				//	如果不收到break事件，则退出
				if(!receiveBreak) return false;
			}

			Thread.sleep(10);
			// Exactly one of CTS and RI must be high; both or neither fails.
			if(sp.isCTS() && sp.isRI()) return false;
			if(!(sp.isCTS() || sp.isRI())) return false;

			sp.setDTR(true);
			Thread.sleep(3);
			if(!sp.isDSR()) return false;
			boolean cd = sp.isCD();

			sp.setDTR(false);
			Thread.sleep(10);
			if(sp.isDSR()) return false;
			if(!sp.isCD() && cd) return false;

		} catch(Exception e) {
			return false;
		}

		return true;
	}

	private boolean receiveBreak;
	private Object breakLock = new Object();

	public void serialEvent(SerialPortEvent spe, CommPort cp) {
		int et = spe.getEventType();
		if(et==SerialPortEvent.RI) {
			receiveBreak = true;
			synchronized(breakLock) {
				breakLock.notify();
			}
		}
	}

	public void processValue(CDataBuffer ctx, String s) throws NumberFormatException {
		//不需要。
	}

	protected long getWaitTime() { return 3500L; }
}
