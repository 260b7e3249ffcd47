/*
 * Claire protocol with no model or data commands. getCtrlCmd is inherited, so control codes
 * resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolClaire extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public ProtocolClaire(){
        super(Protocol.PI_CLAIRE);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "Claire Protocol";
    }

}
