/*
 * Mini Array protocol with ComRT as its only model command and four data commands. Control codes
 * use the shared-table lookup.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComBPS;
import brasanex.serial.command.get.ComMS;
import brasanex.serial.command.get.ComQ6;
import brasanex.serial.command.get.ComRT;
import brasanex.serial.command.get.ComWA3c3;

/**
 * @see Protocol
 */
class ProtocolMini extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolMini(){
        super(Protocol.PI_MINI);
    }

    public void initModelCmds(){
        this.addCmd(new ComRT());
    }

    public void initDataCmds(){
        // ComQ6 is also a Castle data command and ComWA3c3 a 3C3 data command, but each protocol
        // adds its own instances.
        this.addCmd(new ComQ6());
        this.addCmd(new ComBPS());
        this.addCmd(new ComWA3c3());
        this.addCmd(new ComMS());
    }

    public String toString(){
        return "Mini Array Protocol";
    }

}
