/*
 * Magic castle 6-20K protocol with no model or data commands. getCtrlCmd is inherited, so control
 * codes resolve through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolMagic6 extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolMagic6(){
        super(Protocol.PI_MAGIC6);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }


    public String toString(){
        return "Magic castle6-20K";
    }

}
