/*
 * XP protocol with ComMD and ComQP_xp_single as model commands. Its data list runs
 * ComSearchQS_xp_single before ComQ4_xp, and control lookup is inherited from SantProtocol.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComMD;
import brasanex.serial.command.get.ComQ4_xp;
import brasanex.serial.command.get.ComQP_xp_single;
import brasanex.serial.command.search.ComSearchQS_xp_single;

/**
 * @see Protocol
 */
class ProtocolXP extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolXP(){
        super(Protocol.PI_XP);
    }

    public void initModelCmds(){
        this.addCmd(new ComMD());
        this.addCmd(new ComQP_xp_single());
    }

    public void initDataCmds(){
        this.addCmd(new ComSearchQS_xp_single());
        this.addCmd(new ComQ4_xp());
    }

    public String toString(){
        return "XP Protocol";
    }

}
