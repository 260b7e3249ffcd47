/*
 * Castle 1-3K protocol with eleven model commands and three data commands, each list in add order.
 * Control commands come from the shared table.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComBMq;
import brasanex.serial.command.get.ComBOq;
import brasanex.serial.command.get.ComBVq;
import brasanex.serial.command.get.ComCUq;
import brasanex.serial.command.get.ComEBq;
import brasanex.serial.command.get.ComLMq;
import brasanex.serial.command.get.ComQ6;
import brasanex.serial.command.get.ComQP;
import brasanex.serial.command.get.ComRT;
import brasanex.serial.command.get.ComSFq;
import brasanex.serial.command.get.ComSLq;
import brasanex.serial.command.get.ComTDq;
import brasanex.serial.command.get.ComWA3c3_castle;
import brasanex.serial.command.get.ComWC;

/**
 * @see Protocol
 */
class ProtocolCastle extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolCastle(){
        super(Protocol.PI_CASTLE);
    }

    /**
     * ComRT and ComQP come first, followed by nine commands whose names end in q. getModelCmds
     * returns them in exactly this order.
     */
    public void initModelCmds(){
        this.addCmd(new ComRT());
        this.addCmd(new ComQP());
        this.addCmd(new ComEBq());
        this.addCmd(new ComTDq());
        this.addCmd(new ComCUq());
        this.addCmd(new ComLMq());
        this.addCmd(new ComSLq());
        this.addCmd(new ComBMq());
        this.addCmd(new ComBOq());
        this.addCmd(new ComSFq());
        this.addCmd(new ComBVq());
    }

    public void initDataCmds(){
        // Uses ComWA3c3_castle here rather than the ComWA3c3 that the 3C3 and Mini protocols add.
        this.addCmd(new ComQ6());
        this.addCmd(new ComWA3c3_castle());
        this.addCmd(new ComWC());
    }

    public String toString(){
        return "Castle Protocol 1-3k";
    }

}
