/*
 * Gripower protocol with no model or data commands. getCtrlCmd is inherited, so control codes
 * resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolGripower extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolGripower(){
        super(Protocol.PI_GRIPOWER);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "Gripower";
    }

}
