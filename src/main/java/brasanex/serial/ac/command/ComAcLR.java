/*
 * Parses the reply to the "LR" query into eight integer readings on the AcModelData that
 * AcDataBuffer holds for this command's address. The reply is trimmed, must be exactly 47
 * characters, and must split on single spaces into exactly eight tokens; the token order decides
 * which setter each value reaches.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

/**
 * 读取交流模块的快速数据，inhvolt，inlvolt等等.....
 *
 */
public class ComAcLR extends GetCommand {

//==============================================================================
  public ComAcLR() {
    super("LR", 49);
  }

//==============================================================================
  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    value = generalTrimCmc(value);
    if (value.length() != 47) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 8) {
      return;
    }

    CAddress address = getAddress();
    AcModelData modelData = AcDataBuffer.instance().getModelData(address);
    // With no model data for the address the reply is dropped and received stays unset; if a
    // parseInt call throws, setters already run keep their new values.
    if (modelData != null) {
      modelData.setInhvolt(parseInt(tokens[0], 10));
      modelData.setInlvolt(parseInt(tokens[1], 10));
      modelData.setInhcur(parseInt(tokens[2], 10));
      modelData.setInlcur(parseInt(tokens[3], 10));
      modelData.setSpurhvolt(parseInt(tokens[4], 10));
      modelData.setSpurlvolt(parseInt(tokens[5], 10));
      modelData.setSpurhcur(parseInt(tokens[6], 10));
      modelData.setSpurlcur(parseInt(tokens[7], 10));
      received = true;

    }

  }
}
