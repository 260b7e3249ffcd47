/*
 * Parses the "QK" reply into battemp and envtemp on the AcGenData for this command's address. The
 * trimmed reply must be exactly 11 characters and split on a single space into two tokens. Any
 * other shape, or missing gen data, leaves received unset.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComAcQK extends GetCommand {

//==============================================================================
  public ComAcQK() {
    super("QK", 13);
  }

//==============================================================================

  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    value = generalTrimCmc(value);
    if (value.length() != 11) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 2) {
      return;
    }

    CAddress address = getAddress();
    AcGenData genData = AcDataBuffer.instance().getGenData(address);
    if (genData != null) {
      genData.setBattemp(parseInt(tokens[0], 10));
      genData.setEnvtemp(parseInt(tokens[1], 10));
      received = true;
    }
  }

}
