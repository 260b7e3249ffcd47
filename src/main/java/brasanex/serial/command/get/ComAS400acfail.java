/*
 * Reports an AC failure by sampling the serial port's CTS line instead of sending anything over
 * the wire. It writes AC_FAIL or AC_NORMAL into the addressed device's CDataBuffer and then wakes
 * any thread waiting on this command. Because nothing is parsed from a response, serialEvent and
 * processValue have empty bodies.
 */
package brasanex.serial.command.get;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.IofileData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CDevice;
import brasanex.tool.Tool;
import brasanex.ups.CAddress;

public class ComAS400acfail extends GetCommand {
	
	public ComAS400acfail() { super("AS400AC", 4); }

	/**
	 * When this returns true, the sampled level is inverted, so a low CTS line would mean failure.
	 * In this class it always returns false.
	 */
	public boolean isRelay() {
		return false;
	}
	
    public void sendCommand(CommPort p) {
    	SerialPort s = p.getSerialPort();
        
        // val becomes 1 only if CTS is still high when it is read again after Tool.sleep(100), so
        // a brief single pulse on the line does not count as a failure.
        int val = 0;
        if(s.isCTS()) {
        	Tool.sleep(100);
        	if(s.isCTS()) {
        		val = 1;
        	}
        }
        
        if(isRelay()) {
        	val = (val == 0) ? 1 : 0;
        }

        CAddress addr = this.getAddress();
    	CDevice dev = (CDevice)p.getDeviceManager().getDevice(addr);
    	// If no device matches the address, or its data is not a CDataBuffer, nothing is written,
    	// but the command is still marked as received below.
    	if(dev != null) {
    		IofileData dat = dev.getGenData();
    		if(dat instanceof CDataBuffer) {
    			if(val != 0) {
                    ((CDataBuffer)dat).setACFail(AC_FAIL);
                } else {
                    ((CDataBuffer)dat).setACFail(AC_NORMAL);
                }
    		}
        }

        // received is set before notifyAll, so a waiter that wakes on this monitor sees that the
        // command has completed.
        this.received = true;
        synchronized (this) {
            this.notifyAll();
        }
    }
    
	public void serialEvent(SerialPortEvent event, CommPort p) {
	}

	public void processValue(CDataBuffer buffer, String recv)
			throws NumberFormatException {
	}

}
