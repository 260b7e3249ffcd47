/*
 * Sends AT, with or without a value, and after the reply is processed sends a ComATq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComATq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetAT extends SetCommand{
    public ComSetAT() {
        super("AT",4);
    }
    public ComSetAT(String value) {
        super("AT",value,4);
    }
    /**
     * The query is addressed like this command; commPort must already be set here, as nothing in
     * this method assigns it.
     */
    public void processValue(CDataBuffer cs,String commandLine)throws NumberFormatException{
        CAddress addr=this.getAddress();
        ComCommand cmd=new ComATq();
        cmd.setAddress(addr);
        this.commPort.sendCommand(cmd);
    }
}
