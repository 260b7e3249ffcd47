/*
 * HP R3000v protocol with no model or data commands. getCtrlCmd is inherited, so control codes
 * resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolHP_R3000 extends SantProtocol{
    private final static long serialVersionUID = 1L;
    public ProtocolHP_R3000(){
        super(Protocol.PI_HP_R3000);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "HP R3000v";
    }

}
