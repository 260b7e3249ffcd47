/*
 * Parses the "XS" reply into three model settings and three module counts on the AcModelData for
 * this command's address. It then queues one ComAcQ8 per output on the command's port. The trimmed
 * reply must be 26 characters long and hold six space-separated tokens. The largest count decides
 * how many Q8 queries go out, and sendQ8 can switch the queuing off.
 */
package brasanex.serial.ac.command;

import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcModelData;
import brasanex.serial.command.ComCommand;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CommPortRun;
import brasanex.ups.CAddress;

public class ComAcXS extends GetCommand {
/**
 * Outputs per module; multiplied by the module count to get how many Q8 queries to queue.
 */
public static  final int MODEL_OUT_NUMBER = 21;
private boolean sendQ8 = true;
private int voltNum;
private int currentNum;
private int switchNum;
//==============================================================================
  public ComAcXS() {
    super("XS", 29);
  }

  public void setSendQ8(boolean b) {
    sendQ8 = b;
  }

  public int getQ8ModuleNum() {
    // Takes the largest of the three counts, for example volt 2, current 1, switch 3 gives 3.
    return Math.max(Math.max(voltNum,currentNum),switchNum);
  }
//==============================================================================
  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {
     // Only switchNum is reset before validation; if the reply is rejected, voltNum and currentNum
     // keep the previous reply's values.
     switchNum = 0;
    value = generalTrimCmc(value);
    if (value.length() != 26) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 6) {
      return;
    }

      CAddress address = getAddress();
      AcModelData modelData = AcDataBuffer.instance().getModelData(address);
      if (modelData != null) {
        modelData.setZerocur(parseInt(tokens[0], 10));
        modelData.setOddvolt(parseInt(tokens[1], 10));
        modelData.setWarntemp(parseInt(tokens[2], 10));
        voltNum = parseInt(tokens[3]);
        currentNum = parseInt(tokens[4]);
        switchNum = parseInt(tokens[5]);
        modelData.setVoltnum(voltNum);
        modelData.setCurrentnum(currentNum);
        modelData.setSwitchnum(switchNum);
      //--------------------------------------------------------------------------
        // queue one Q8 query per output of each module
        int sum = getQ8ModuleNum();
        // Counts outside 1 to 4 queue nothing, so at most 4 × 21 = 84 commands are queued; a count
        // of 2 queues 42.
        if (sendQ8 && sum>= 1 && sum <= 4) {
          int mxQ8Command = sum * MODEL_OUT_NUMBER;
          for (int i = 1; i <= mxQ8Command; i++) {
            // Pads to two digits: 7 becomes "07" and 12 stays "12"; with at most 84 ids, every id
            // has two digits.
            String param = i <= 9 ? "0"+i : String.valueOf(i);
            ComCommand q8 = new ComAcQ8(param);
            q8.setAddress(address);
            // If the port is not a CommPortRun, each Q8 is built and then discarded.
            if (commPort instanceof CommPortRun) {
              ((CommPortRun) commPort).sendCommand(q8, false);
            }
          }
        }

        // Set after the queuing, and only when model data exists for the address.
        received = true;
      }
  }
}
