/*
 * Parses the "QE" reply into 21 electrical readings on the AcGenData for this command's address.
 * The trimmed reply must be 123 characters long and hold 21 space-separated tokens. Tokens 0 to 2
 * carry the r, s and t input volts and token 3 the frequency. Tokens 4 to 6 are the input currents
 * and token 7 tcurrent. Tokens 8 to 19 form three groups of r, s, t and total, for outpow, plexpow
 * and actpow in that order, and token 20 is the factor.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComAcQE extends GetCommand {

//==============================================================================
  public ComAcQE() {
    super("QE", 125);
  }

//==============================================================================

  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    value = generalTrimCmc(value);
    if (value.length() != 123) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 21) {
      return;
    }

    CAddress address = getAddress();
    AcGenData genData = AcDataBuffer.instance().getGenData(address);
    // A missing AcGenData drops the whole reply, leaving received unset.
    if (genData != null) {
      genData.setInvoltr(parseInt(tokens[0], 10));
      genData.setInvolts(parseInt(tokens[1], 10));
      genData.setInvoltt(parseInt(tokens[2], 10));
      genData.setInfreq(parseInt(tokens[3], 10));
      genData.setIncurrentr(parseInt(tokens[4], 10));
      genData.setIncurrents(parseInt(tokens[5], 10));
      genData.setIncurrentt(parseInt(tokens[6], 10));
      genData.setTcurrent(parseInt(tokens[7], 10));
      genData.setOutpowr(parseInt(tokens[8], 10));
      genData.setOutpows(parseInt(tokens[9], 10));
      genData.setOutpowt(parseInt(tokens[10], 10));
      genData.setToutpow(parseInt(tokens[11], 10));
      genData.setPlexpowr(parseInt(tokens[12], 10));
      genData.setPlexpows(parseInt(tokens[13], 10));
      genData.setPlexpowt(parseInt(tokens[14], 10));
      genData.setTplexpow(parseInt(tokens[15], 10));
      genData.setActpowr(parseInt(tokens[16], 10));
      genData.setActpows(parseInt(tokens[17], 10));
      genData.setActpowt(parseInt(tokens[18], 10));
      genData.setTactpow(parseInt(tokens[19], 10));
      // This is the only field parsed with 100 as the second argument; all the others pass 10.
      genData.setFactor(parseInt(tokens[20], 100));
      received = true;
    }

  }
}
