/*
 * ATS protocol with empty model and data lists. Its only commands are the control commands from
 * the inherited shared-table lookup.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolAts extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolAts(){
        super(Protocol.PI_ATS);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    public String toString(){
        return "ATS";
    }

}
