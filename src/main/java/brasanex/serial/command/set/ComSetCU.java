/*
 * Sends CU, with or without a value, and after the reply is processed sends a ComCUq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComCUq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetCU extends SetCommand{
    public ComSetCU() {
        super("CU",4);
    }
    public ComSetCU(String value) {
        super("CU",value,4);
    }
    /**
     * The query is addressed like this command; commPort must already be set here, as nothing in
     * this method assigns it.
     */
    public void processValue(CDataBuffer cs,String commandLine)throws NumberFormatException{
        CAddress addr=this.getAddress();
        ComCommand cmd=new ComCUq();
        cmd.setAddress(addr);
        this.commPort.sendCommand(cmd);
    }
}
