/*
 * Parses the "QL" reply into six AcGenData readings for this command's address. The trimmed reply
 * must be 35 characters long and hold six space-separated tokens: first the r, s and t invibcur
 * values, then the r, s and t inthdi values. Received is set only once all six are stored.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComAcQL extends GetCommand {

//==============================================================================
  public ComAcQL() {
    super("QL", 37);
  }

//==============================================================================

  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    value = generalTrimCmc(value);
    if (value.length() != 35) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 6) {
      return;
    }

    CAddress address = getAddress();
    AcGenData genData = AcDataBuffer.instance().getGenData(address);
    if (genData != null) {
      genData.setInvibcurr(parseInt(tokens[0], 10));
      genData.setInvibcurs(parseInt(tokens[1], 10));
      genData.setInvibcurt(parseInt(tokens[2], 10));
      genData.setInthdir(parseInt(tokens[3], 10));
      genData.setInthdis(parseInt(tokens[4], 10));
      genData.setInthdit(parseInt(tokens[5], 10));
      received = true;
    }
  }

}
