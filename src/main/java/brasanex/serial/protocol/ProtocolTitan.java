/*
 * Titan pro protocol with no model or data commands. getCtrlCmd is inherited, so control codes
 * resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolTitan extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public ProtocolTitan(){
        super(Protocol.PI_TITAN);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "Titan pro";
    }

}
