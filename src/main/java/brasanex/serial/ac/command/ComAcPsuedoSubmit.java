/*
 * Sends nothing over the serial port: sendCommand asks AcDataBuffer to submit the collected data
 * for the command's address. This lets the step sit in the command list, typically after the
 * queries whose results it submits.
 */
package brasanex.serial.ac.command;

import brasanex.serial.CommPort;
import brasanex.serial.ac.AcDataBuffer;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

/**
 * 用于统一更新交流模块的信息。
 *
 */
public class ComAcPsuedoSubmit extends GetCommand {

 //==============================================================================
 public ComAcPsuedoSubmit() {
   super("SubmitData",0);
 }

 //==============================================================================
 public void sendCommand(CommPort commPort) {

      CAddress address = getAddress();
      AcDataBuffer.instance().submitData(address);

 }
//==============================================================================
 public boolean isReceived() {
   // Always reports an answer, because no reply is ever expected, and processValue ignores any
   // input.
   return true;
 }

 public  void processValue(CDataBuffer dataBuffer, String cmc) throws NumberFormatException {}
}
