/*
 * 3C3 protocol. Its model list is ComSetTIME0 then ComWH3c3 and its data list is ComWA3c3 then
 * ComQ23c3, each in add order. Control commands come from SantProtocol's shared table.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComQ23c3;
import brasanex.serial.command.get.ComWA3c3;
import brasanex.serial.command.get.ComWH3c3;
import brasanex.serial.command.set.ComSetTIME0;

/**
 * @see Protocol
 */
class Protocol3C3 extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public Protocol3C3(){
        super(Protocol.PI_3C3);
    }

    public void initModelCmds(){
        this.addCmd(new ComSetTIME0());
        this.addCmd(new ComWH3c3());
    }

    public void initDataCmds(){
        this.addCmd(new ComWA3c3());
        this.addCmd(new ComQ23c3());
    }

    public String toString(){
        return "3C3 Protocol";
    }

}
