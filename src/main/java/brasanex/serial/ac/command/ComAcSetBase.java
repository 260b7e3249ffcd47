/*
 * Base for the AC set commands: a reply counts as received when it contains ACK or NAK anywhere.
 * Both outcomes set the same flag, so received shows only that an answer came back, not that the
 * setting was accepted.
 */
package brasanex.serial.ac.command;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComAcSetBase extends GetCommand {

public static final String SETCOMMAND_ACK = "ACK";
public static final String SETCOMMAND_NAK = "NAK";

//==============================================================================
  public ComAcSetBase(String name,int length) {
    super(name, length);
  }

//==============================================================================
  public ComAcSetBase(String name,String _param, int length) {
    super(name, _param, length);
  }

//==============================================================================

  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

   if(value == null){
     return;
   }
   value = generalTrimCmc(value);

    // indexOf matches anywhere in the reply, so "xACKx" counts; a reply with neither word leaves
    // received unchanged.
    if(value.indexOf(SETCOMMAND_ACK)>=0){
       received = true;
    }
    else if(value.indexOf(SETCOMMAND_NAK)>=0) {
       received = true;
    }
    return;
  }

}
