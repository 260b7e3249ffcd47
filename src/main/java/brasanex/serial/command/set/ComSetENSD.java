/*
 * Sends ENSD without a value and, after the reply is processed, sends a ComENSDq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComENSDq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetENSD extends SetCommand{
    public ComSetENSD() {
        super("ENSD",4);
    }
    /**
     * The query takes this command's address; commPort must already be set, since this method does
     * not assign it.
     */
    public void processValue(CDataBuffer cs,String commandLine)throws NumberFormatException{
        CAddress addr=this.getAddress();
        ComCommand cmd=new ComENSDq();
        cmd.setAddress(addr);
        this.commPort.sendCommand(cmd);
    }
}
