/*
 * Sends nothing over the serial port: sendCommand asks AcDataBuffer to collect data for the
 * command's address. This lets the step sit in the command list between real queries.
 */
package brasanex.serial.ac.command;

import brasanex.serial.CommPort;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

/**
 * 用于统一采集交流模块的信息.....
 *
 */
public class ComAcPsuedoGetData extends GetCommand {

 //==============================================================================
 public ComAcPsuedoGetData() {
   super("GetData",0);
 }

 //==============================================================================
 public void sendCommand(CommPort commPort) {

      CAddress address = getAddress();
      AcDataBuffer.instance().getData(address);

 }
//==============================================================================
 public boolean isReceived() {
   // Always reports an answer, because no reply is ever expected, and processValue ignores any
   // input.
   return true;
 }

 public  void processValue(CDataBuffer dataBuffer, String cmc) throws NumberFormatException {}
}
