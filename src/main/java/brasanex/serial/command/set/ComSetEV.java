/*
 * Sends EV, with or without a value, and after the reply is processed sends a ComEVq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComEVq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetEV extends SetCommand {
	public ComSetEV() {
		super("EV", 4);
	}

	public ComSetEV(String value) {
		super("EV", value, 4);
	}

    /**
     * The query is addressed like this command; commPort must already be set here, as nothing in
     * this method assigns it.
     */
    public void processValue(CDataBuffer cs,String commandLine)throws NumberFormatException{
        CAddress addr=this.getAddress();
        ComCommand cmd=new ComEVq();
        cmd.setAddress(addr);
        this.commPort.sendCommand(cmd);
    }  
}
