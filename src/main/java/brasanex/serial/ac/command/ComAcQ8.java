/*
 * Queries one spur item with "Q8" and merges its voltage, current and status into the SpurItem map
 * of the AcGenData for this command's address. An id not yet in the map gets a new SpurItem, which
 * is added after its fields are filled. ComAcXS queues one of these per output. After sending,
 * sendCommand may also clear the port's low command list.
 */
package brasanex.serial.ac.command;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.ac.rmi.AcGenData;
import brasanex.serial.ac.rmi.SpurItem;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.CommPortRun;
import brasanex.ups.CAddress;

public class ComAcQ8 extends GetCommand {
/**
 * When true, a Q8 send that returns without a reply clears the CommPortRun low command list.
 */
private boolean clearLowCommandList = true;
//==============================================================================
  public ComAcQ8() {
    super("Q8", 18);
  }

//==============================================================================
  public ComAcQ8(String _param) {
    super("Q8", _param, 18);
  }

  public void setParam(String _param) {
    // Prefixes a comma, so setParam("07") passes ",07" to the base class; the constructor that
    // takes _param passes it unchanged, without the comma.
    super.setParam("," + _param);
  }

  public void setClearLowCommandList(boolean value){
     clearLowCommandList = value;
  }
//==============================================================================
  public void sendCommand(CommPort _commPort) {
   super.sendCommand(_commPort);
   // Checked only after the base send has finished. Only a CommPortRun has a list to clear, so
   // other port types are left alone.
   if(clearLowCommandList && !getReply()){
      Debug.out.println("clear AC Monitor Q8 for lowList");
     if(_commPort instanceof CommPortRun){
          ((CommPortRun)_commPort).clearLowCommandList();
     }
   }
 }

//==============================================================================
  public void processValue(CDataBuffer _dataBuffer, String value) throws
      NumberFormatException {

    // Unlike the other AC queries, the trim here uses the two-argument form with 1; the result
    // must be 16 characters and four space-separated tokens.
    value = generalTrimCmc(value, 1);
    if (value.length() != 16) {
      return;
    }

    String[] tokens = value.split(" ");
    if (tokens.length != 4) {
      return;
    }

    CAddress address = getAddress();
    AcGenData genData = AcDataBuffer.instance().getGenData(address);
    if (genData != null) {
      String id = tokens[0];
      boolean isNewItem = false;
      SpurItem spurItem = genData.getSpurItem(id);
      // An existing item is updated through the reference that getSpurItem returned and is not put
      // again; only a new item is registered.
      if (spurItem == null) {
        spurItem = new SpurItem(id);
        isNewItem = true;
      }
      spurItem.setVolt(parseInt(tokens[1], 10));
      spurItem.setCurrent(parseInt(tokens[2], 10));
      // Status uses the single-argument parseInt, whereas volt and current pass 10.
      spurItem.setStatus(parseInt(tokens[3]));
      if (isNewItem) {
        genData.putSpurItem(spurItem);
      }
      received = true;
    }

  }

  protected long getWaitTime() {
    return 200;
  }

}
