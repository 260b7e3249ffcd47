/*
 * RS485 parallel protocol. Its model list matches the 3C3 protocol's, ComSetTIME0 then ComWH3c3,
 * while its data list is ComQP then ComQ2parallel. Control lookup is inherited from SantProtocol.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComQ2parallel;
import brasanex.serial.command.get.ComQP;
import brasanex.serial.command.get.ComWH3c3;
import brasanex.serial.command.set.ComSetTIME0;

/**
 * @see Protocol
 */
class ProtocolParallel extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolParallel(){
        super(Protocol.PI_PARALLEL);
    }

    public void initModelCmds(){
        this.addCmd(new ComSetTIME0());
        this.addCmd(new ComWH3c3());
    }

    public void initDataCmds(){
        this.addCmd(new ComQP());
        this.addCmd(new ComQ2parallel());
    }

    public String toString(){
        return "RS485 Parallel Protocol";
    }

}
