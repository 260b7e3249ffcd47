/*
 * TelecomPower protocol with no model or data commands. getCtrlCmd is inherited, so control codes
 * resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolTele extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolTele(){
        super(Protocol.PI_TELE);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "TelecomPower";
    }

}
