/*
 * Ac Monitor protocol. It extends Protocol directly rather than SantProtocol, so it has no
 * shared-table control lookup and defines its own.
 */
package brasanex.serial.protocol;

import brasanex.serial.ac.command.ComAcLR;
import brasanex.serial.ac.command.ComAcOF;
import brasanex.serial.ac.command.ComAcPsuedoGetData;
import brasanex.serial.ac.command.ComAcPsuedoSubmit;
import brasanex.serial.ac.command.ComAcQE;
import brasanex.serial.ac.command.ComAcQG;
import brasanex.serial.ac.command.ComAcQJ;
import brasanex.serial.ac.command.ComAcQK;
import brasanex.serial.ac.command.ComAcQL;
import brasanex.serial.ac.command.ComAcSetLR;
import brasanex.serial.ac.command.ComAcSetOF;
import brasanex.serial.ac.command.ComAcSetXS;
import brasanex.serial.ac.command.ComAcXS;
import brasanex.serial.command.ComCommand;

class ProtocolAcMonitor extends Protocol
{
  private static final long serialVersionUID = 1L;

  public ProtocolAcMonitor()
  {
    super(PI_ACMONITOR);
  }

  @Override
  public void initModelCmds()
  {
  }

  @Override
  public void initDataCmds()
  {
    // The data list is bracketed by the two pseudo commands: ComAcPsuedoGetData first and
    // ComAcPsuedoSubmit last, with the eight query commands between them in add order.
    this.addCmd(new ComAcPsuedoGetData());
    this.addCmd(new ComAcXS());
    this.addCmd(new ComAcLR());
    this.addCmd(new ComAcOF());
    this.addCmd(new ComAcQE());
    this.addCmd(new ComAcQG());
    this.addCmd(new ComAcQJ());
    this.addCmd(new ComAcQK());
    this.addCmd(new ComAcQL());
    this.addCmd(new ComAcPsuedoSubmit());
  }

  @Override
  public ComCommand getCtrlCmd(Integer ctrlCmd)
  {
    // Three codes map to a new set command on each call. Every other code returns null, even where
    // SantCtrlCmds holds an entry for it.
    if(SantProtocol.SET_AC_LR.equals(ctrlCmd))
      return new ComAcSetLR();
    else if(SantProtocol.SET_AC_OF.equals(ctrlCmd))
      return new ComAcSetOF();
    else if(SantProtocol.SET_AC_XS.equals(ctrlCmd))
      return new ComAcSetXS();
    else
      return null;
  }
  
  @Override
  public String toString()
  {
    return "Ac Monitor";
  }

}
