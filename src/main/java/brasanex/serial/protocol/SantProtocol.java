/*
 * Base for protocols whose control commands come from the shared SantCtrlCmds table.
 */
package brasanex.serial.protocol;

import brasanex.serial.command.ComCommand;

abstract class SantProtocol extends Protocol
{

  public SantProtocol(String pi)
  {
    super(pi);
  }

  @Override
  public ComCommand getCtrlCmd(Integer ctrlCmd)
  {
    ComCommand command=SantCtrlCmds.getCmd(ctrlCmd);
    // Cloning keeps callers from altering the shared prototype. Codes without an entry give null.
    if(command!=null)
      return (ComCommand)command.clone();
    else
      return null;
  }
}
