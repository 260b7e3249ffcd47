/*
 * Old C-series protocol with no model commands and a data list of ComMD then ComQ1. Control lookup
 * goes through the inherited shared table.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComMD;
import brasanex.serial.command.get.ComQ1;

/**
 * @see Protocol
 */
class ProtocolOldC_RS232 extends SantProtocol
{
  private final static long serialVersionUID = 1L;

    public ProtocolOldC_RS232(){
        super(Protocol.PI_OLDC_RS232);
    }

    public void initModelCmds(){
        //no model cmds
    }

    public void initDataCmds(){
        this.addCmd(new ComMD());
        this.addCmd(new ComQ1());
    }

    public String toString(){
        return "Old C-Series Protocol\ufffd\ufffdRS232)";
    }

}
