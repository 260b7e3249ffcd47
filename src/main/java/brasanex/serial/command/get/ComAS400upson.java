/*
 * Derives the output source from the serial port's RI line: a steady high line sets
 * OUTSOURCE_NORMAL and a low line sets OUTSOURCE_BYPASS in the addressed device's CDataBuffer. It
 * then marks the command received and notifies waiters. No response is parsed, and unlike the
 * other line-sampling commands this class has no relay inversion.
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

public class ComAS400upson extends GetCommand {

	public ComAS400upson() { super("AS400upson", 4); }

	public void sendCommand(CommPort p) {
		SerialPort s = p.getSerialPort();
        
        // RI must read high both before and after Tool.sleep(100) to count as normal output;
        // otherwise the output source is set to bypass.
        int val = 0;
        if(s.isRI()) {
            Tool.sleep(100);
            if(s.isRI()) {
                val = 1;
            }
        }

        CAddress addr = this.getAddress();
    	CDevice dev = (CDevice)p.getDeviceManager().getDevice(addr);
    	if(dev != null) {
    		IofileData dat = dev.getGenData();
    		if(dat instanceof CDataBuffer) {
    			CDataBuffer buf = (CDataBuffer)dat;
    			if(val != 0) {
                    buf.setOutsource(OUTSOURCE_NORMAL);
                } else {
                    buf.setOutsource(OUTSOURCE_BYPASS);
                }
    		}
        }

        // Completion is signalled whether or not a device buffer was found, so callers waiting on
        // this command are always released.
        this.received = true;
        synchronized (this) {
            this.notifyAll();
        }
	}

	@Override
	public void serialEvent(SerialPortEvent event, CommPort comm) { 
	}

	@Override
	public void processValue(CDataBuffer buffer, String recv) throws NumberFormatException {
	}
	
}
