/*
 * ARRAY protocol with no model commands and the single data command ComWHarray. Control commands
 * are cloned from the shared table by SantProtocol.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.get.ComWHarray;

/**
 * @see Protocol
 */
class ProtocolArray extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public ProtocolArray(){
        super(Protocol.PI_ARRAY);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
        this.addCmd(new ComWHarray());
    }


    public String toString(){
        return "ARRAY Protocol";
    }

}
