/*
 * 3A3 protocol with no model commands. Its data list is ComWH3a3_um then ComQA, and control codes
 * are cloned from the shared table by SantProtocol.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComQA;
import brasanex.serial.command.get.ComWH3a3_um;

/**
 * @see Protocol
 */
class Protocol3A3 extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public Protocol3A3(){
        super(Protocol.PI_3A3);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
        this.addCmd(new ComWH3a3_um());
        this.addCmd(new ComQA());
    }


    public String toString(){
        return "3A3 protocol";
    }

}
