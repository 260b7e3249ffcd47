/*
 * Relay protocol. It uses the same model command and shutdown command as the AS400 protocol, but
 * three relay-specific data commands.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.get.ComRELAYacfail;
import brasanex.serial.command.get.ComRELAYbatlow;
import brasanex.serial.command.get.ComRELAYconnect;
import brasanex.serial.command.set.ComSetAS400Shut;
import brasanex.serial.command.set.ComSetAS400_dtr0;

/**
 * @see Protocol
 */
class ProtocolRelay extends SantProtocol
{

  private final static long serialVersionUID = 1L;

    public ProtocolRelay(){
        super(Protocol.PI_RELAY);
    }

    public void initModelCmds(){
      this.addCmd(new ComSetAS400_dtr0());
    }

    public void initDataCmds(){
      this.addCmd(new ComRELAYconnect());
      this.addCmd(new ComRELAYacfail());
      this.addCmd(new ComRELAYbatlow());
    }

    /**
     * Only SET_S returns a command, a fresh ComSetAS400Shut on each call. Any other code or null
     * yields null instead of reaching the shared table.
     */
    public ComCommand getCtrlCmd(Integer ctrlCmd){
      if(SantProtocol.SET_S.equals(ctrlCmd))
      {
        return new ComSetAS400Shut();
      }
      return null;
    }

    public String toString(){
        return "Relay Protocol";
    }

}
