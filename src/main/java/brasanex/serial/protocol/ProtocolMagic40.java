/*
 * Magic castle 20-40K protocol with no model or data commands. getCtrlCmd is inherited, so control
 * codes resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolMagic40 extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolMagic40(){
        super(Protocol.PI_MAGIC40);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }


    public String toString(){
        return "Magic castle20-40K";
    }

}
