/*
 * New C-series protocol with an empty model list and three data commands: ComMD, ComQ4 and ComQP,
 * in that order. Control codes resolve through SantProtocol's shared table.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComMD;
import brasanex.serial.command.get.ComQ4;
import brasanex.serial.command.get.ComQP;

/**
 * @see Protocol
 */
class ProtocolNewC_1KNN extends SantProtocol
{
  private final static long serialVersionUID = 1L;

    public ProtocolNewC_1KNN(){
        super(Protocol.PI_NEWC_1KNN);
    }

    public void initModelCmds(){
        //no model cmds
    }

    public void initDataCmds(){
        this.addCmd(new ComMD());
        this.addCmd(new ComQ4());
        this.addCmd(new ComQP());
    }

    public String toString(){
        return "New C-Series 1~3K/6~20K Protocol";
    }

}
