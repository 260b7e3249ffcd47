/*
 * Fallback protocol with no commands. getProtocol returns it for any code that has no table entry.
 */
package brasanex.serial.protocol;

/**
 * @see Protocol
 */
class ProtocolUnknown extends SantProtocol{
    private final static long serialVersionUID = 1L;

    /**
     * Starts as PI_UNKNOWN. getProtocol overwrites it on this shared instance with whichever code
     * failed the lookup, and toString reports that code.
     */
    private String errorPI=Protocol.PI_UNKNOWN;
    
    public ProtocolUnknown(){
        super(Protocol.PI_UNKNOWN);
    }

    public void initModelCmds(){
    }

    public void initDataCmds(){
    }

    /**
     * @param errorPI 要设置的 errorPI。
     */
    public void setErrorPI(String errorPI){
        this.errorPI = errorPI;
    }

    public String toString(){
        return "UNKNOWN,PI="+errorPI;
    }

}
