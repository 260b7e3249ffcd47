/*
 * Sends GR, with or without a value, and after the reply is processed sends a ComGRq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComGRq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetGR extends SetCommand{
    public ComSetGR() {
        super("GR",4);
    }
    public ComSetGR(String value) {
        super("GR",value,4);
    }
    /**
     * The query is addressed like this command; commPort must already be set here, as nothing in
     * this method assigns it.
     */
    public void processValue(CDataBuffer cs,String commandLine)throws NumberFormatException{
        CAddress addr=this.getAddress();
        ComCommand cmd=new ComGRq();
        cmd.setAddress(addr);
        this.commPort.sendCommand(cmd);
    }
}
