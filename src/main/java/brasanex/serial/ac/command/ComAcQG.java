/*
 * Passes the trimmed "QG" reply to setWarningAndSendEvent on the AcGenData for this command's
 * address. Only a reply of exactly 100 characters is used, the same length ParserQG needs to read
 * it as 400 event bits.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComAcQG extends GetCommand {

//==============================================================================
  public ComAcQG() {
    super("QG", 102);
  }

//==============================================================================
  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    value = generalTrimCmc(value);
    if (value.length() != 100) {
      return;
    }

    CAddress address = getAddress();
    AcGenData genData = AcDataBuffer.instance().getGenData(address);
    if (genData != null) {

      genData.setWarningAndSendEvent(value);
      received = true;
    }
  }
}
