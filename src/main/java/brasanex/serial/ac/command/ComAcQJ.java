/*
 * Parses the "QJ" reply into six AcGenData readings for this command's address. The trimmed reply
 * must be 35 characters long and hold six space-separated tokens: first the r, s and t invibvolt
 * values, then the r, s and t inthdv values. Received is set only once all six are stored.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComAcQJ extends GetCommand {

//==============================================================================
  public ComAcQJ() {
    super("QJ", 37);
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
      genData.setInvibvoltr(parseInt(tokens[0], 10));
      genData.setInvibvolts(parseInt(tokens[1], 10));
      genData.setInvibvoltt(parseInt(tokens[2], 10));
      genData.setInthdvr(parseInt(tokens[3], 10));
      genData.setInthdvs(parseInt(tokens[4], 10));
      genData.setInthdvt(parseInt(tokens[5], 10));
      received = true;
    }
  }

}
