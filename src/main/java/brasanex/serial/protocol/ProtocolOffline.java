/*
 * Ctloffline protocol with no model commands and a data list of ComF then ComQ1_offline. Control
 * codes are cloned from the shared table by the inherited getCtrlCmd.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComF;
import brasanex.serial.command.get.ComQ1_offline;

/**
 * @see Protocol
 */
class ProtocolOffline extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public ProtocolOffline()
    {
      super(Protocol.PI_OFFLINE);
    }

    public void initModelCmds(){
        //no model cmds
    }

    public void initDataCmds(){
        this.addCmd(new ComF());
        this.addCmd(new ComQ1_offline());
    }

    public String toString(){
        return "Ctloffline(Blazer)  Protocol";
    }

}
