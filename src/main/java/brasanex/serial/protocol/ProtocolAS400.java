/*
 * AS400 protocol with one model command and four data commands. It replaces the shared-table
 * control lookup with its own.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.get.ComAS400acfail;
import brasanex.serial.command.get.ComAS400batlow;
import brasanex.serial.command.get.ComAS400connect;
import brasanex.serial.command.get.ComAS400upson;
import brasanex.serial.command.set.ComSetAS400Shut;
import brasanex.serial.command.set.ComSetAS400_dtr0;

/**
 * @see Protocol
 */
class ProtocolAS400 extends SantProtocol{
    private final static long serialVersionUID = 1L;

    public ProtocolAS400(){
        super(Protocol.PI_AS400);
    }

    public void initModelCmds(){
        this.addCmd(new ComSetAS400_dtr0());
    }

    public void initDataCmds(){
        this.addCmd(new ComAS400connect());
        this.addCmd(new ComAS400acfail());
        this.addCmd(new ComAS400batlow());
        this.addCmd(new ComAS400upson());
    }

    /**
     * Only SET_S yields a command, a new ComSetAS400Shut on each call. Any other code, or null,
     * returns null, so none of the shared-table commands can be reached through this protocol.
     */
    public ComCommand getCtrlCmd(Integer ctrlCmd){
        if(SantProtocol.SET_S.equals(ctrlCmd))
        {
          return new ComSetAS400Shut();
        }
    	return null;
    }
    
    public String toString(){
        return "AS400 PROTOCOL";
    }

}
