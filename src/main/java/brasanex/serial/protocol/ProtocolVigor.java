/*
 * Vigor protocol with thirteen model commands and three data commands, each list kept in add
 * order. Control codes go through the inherited shared-table lookup.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComARq;
import brasanex.serial.command.get.ComATq;
import brasanex.serial.command.get.ComBFq;
import brasanex.serial.command.get.ComBLq;
import brasanex.serial.command.get.ComBVq;
import brasanex.serial.command.get.ComEBq;
import brasanex.serial.command.get.ComEFq;
import brasanex.serial.command.get.ComEVq;
import brasanex.serial.command.get.ComF;
import brasanex.serial.command.get.ComGRq;
import brasanex.serial.command.get.ComIPq;
import brasanex.serial.command.get.ComMTq;
import brasanex.serial.command.get.ComQ1;
import brasanex.serial.command.get.ComSDq;
import brasanex.serial.command.get.ComSRq;
import brasanex.serial.command.get.ComWM;

/**
 * @see Protocol
 */
class ProtocolVigor extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolVigor(){
        super(Protocol.PI_VIGOR);
    }

    public void initModelCmds(){
        // ComEBq and ComBVq are also model commands of the Castle protocol, but each protocol adds
        // separate instances.
        this.addCmd(new ComSDq());
        this.addCmd(new ComEBq());
        this.addCmd(new ComIPq());
        this.addCmd(new ComATq());
        this.addCmd(new ComARq());
        this.addCmd(new ComEFq());
        this.addCmd(new ComEVq());
        this.addCmd(new ComSRq());
        this.addCmd(new ComBFq());
        this.addCmd(new ComBVq());
        this.addCmd(new ComGRq());
        this.addCmd(new ComBLq());
        this.addCmd(new ComMTq());
    }

    public void initDataCmds(){
        // ComF is also an offline-protocol data command and ComQ1 an old C-series one. ComWM is
        // added last.
        this.addCmd(new ComF());
        this.addCmd(new ComQ1());
        this.addCmd(new ComWM());
    }

    public String toString(){
        return "Vigor";
    }

}
