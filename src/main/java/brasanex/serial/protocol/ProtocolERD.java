/*
 * ERD protocol with no model or data commands. getCtrlCmd is inherited, so control codes resolve
 * through the shared table.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolERD extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolERD(){
        super(Protocol.PI_ERD);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }


    public String toString(){
        return "ERD Protocol";
    }

}
