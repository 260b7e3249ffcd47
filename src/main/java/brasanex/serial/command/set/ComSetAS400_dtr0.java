package brasanex.serial.command.set;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.command.SetCommand;

public class ComSetAS400_dtr0 extends SetCommand{
    //a model command is sent while not received: this one counts as received once sent after a (re)connect
    private boolean sent;
    public ComSetAS400_dtr0() {
        super("setDTR(false)",8);
	}

    public void sendCommand(CommPort port){
        port.getSerialPort().setDTR(false);
        // received means sent, so the command completes with no reply; initBuffer clears the flag
        // again.
        sent=true;
        synchronized(this){
            this.notifyAll();
		}
	}
    public void initBuffer(){
        super.initBuffer();
        sent=false;
    }
    public boolean isReceived(){
        return sent;
    }
    protected long getWaitTime(){
        return 800;
    }
    /**
     * Nothing is read back, so serial input is ignored.
     */
    public void serialEvent(SerialPortEvent ev,CommPort port){
	}
}
