/*
 * Reports a low battery by sampling the serial port's CD line, and sets or clears the
 * BATSTATUS_LOW bit in the addressed device's CDataBuffer. It then marks the command received and
 * notifies any waiters. No serial response is parsed, so serialEvent and processValue have empty
 * bodies.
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

public class ComAS400batlow extends GetCommand {
	
	public ComAS400batlow() { super("AS400BAT", 4); }

	/**
	 * Returning true would invert the sampled level. In this class the value is always false.
	 */
	public boolean isRelay() { return false; }
	
    public void sendCommand(CommPort p) {
    	SerialPort s = p.getSerialPort();
        
        // The line must read high twice, with Tool.sleep(100) between the reads, before it counts
        // as a low battery.
        int val = 0;
        if(s.isCD()) {
        	Tool.sleep(100);
        	if(s.isCD()) {
        		val = 1;
        	}
        }
        
        if(isRelay()) {
        	val = (val == 0) ? 1 : 0;
        }

        CAddress addr = this.getAddress();
    	CDevice dev = (CDevice)p.getDeviceManager().getDevice(addr);
    	if(dev != null) {
    		IofileData dat = dev.getGenData();
    		if(dat instanceof CDataBuffer) {
    			CDataBuffer buf = (CDataBuffer)dat;
    			// Only the BATSTATUS_LOW bit is set or cleared here, so any other bits in the
    			// battery status are left unchanged.
    			if(val != 0) {
    				buf.setBatstatus(BATSTATUS_LOW);
    			} else {
    				buf.clearBatstatus(BATSTATUS_LOW);
    			}
    		}
        }

        // This runs even when no matching CDataBuffer was found, so the notifyAll call still
        // releases any thread waiting for the command.
        this.received = true;
        synchronized (this) {
            this.notifyAll();
        }
    }

	@Override
	public void serialEvent(SerialPortEvent event, CommPort p) { 
	}

	@Override
	public void processValue(CDataBuffer buffer, String recv) throws NumberFormatException {
	}

}
