package brasanex.serial.command.set;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.command.SetCommand;

public class ComSetAS400_dtr0 extends SetCommand{
    public ComSetAS400_dtr0() {
        super("setDTR(false)",8);
	}

    public void sendCommand(CommPort port){
        port.getSerialPort().setDTR(false);
        synchronized(this){
            this.notifyAll();
		}
	}
    protected long getWaitTime(){
        return 800;
    }
    public void serialEvent(SerialPortEvent ev,CommPort port){
	}
}
