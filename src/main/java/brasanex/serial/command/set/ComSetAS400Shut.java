/*
 * Drives a shutdown relay by toggling the DTR line instead of writing text: sendCommand blocks its
 * calling thread for 4500 ms while DTR is high, then lowers it and wakes waiters.
 */
package brasanex.serial.command.set;

import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.command.SetCommand;
import brasanex.tool.Tool;

public class ComSetAS400Shut extends SetCommand {
    public ComSetAS400Shut() {
        super("ShutRelay",8);
    }
    //pulses DTR high for a while to drive the shutdown relay
    public void sendCommand(CommPort port){
        SerialPort s=port.getSerialPort();
        s.setDTR(true);
        Debug.out.println("shut shut!!!!!");
        Tool.sleep(4500);
        s.setDTR(false);
        synchronized(this){
            this.notifyAll();
        }
    }
    /**
     * Longer than the 4500 ms pulse, so the wait spans the whole of sendCommand.
     */
    protected long getWaitTime(){
        return 5500;
    }
    /**
     * Empty, so incoming serial events are ignored for this command.
     */
    public void serialEvent(SerialPortEvent ev,CommPort port){
    }
}
