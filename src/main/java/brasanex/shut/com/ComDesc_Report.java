/*
 * Request for the report descriptor, received straight into the parser's descriptor buffer with a
 * wait of SHUT_TIMEOUT * 50 ms per attempt. Once sending ends, the parser is told how many bytes
 * arrived.
 */
package brasanex.shut.com;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.HIDParser;

public class ComDesc_Report
    extends ComGet implements ConstDescriptor {
  private HIDParser parser;

  public ComDesc_Report( HIDParser parser) {
    super( parser.getReportDesc(), HIDParser.REPORT_DSC_SIZE, SHUT_TIMEOUT * 50);
    this.parser = parser;
    byte command[] = getCommand();
    command[0] = (byte) RT_GET_DESCRIPTOR_HID;
    command[1] = (byte) R_GET_DESCRIPTOR;
    command[2] = (byte) 0x00;
    command[3] = (byte) REPORT_DESCRIPTOR; //descriptor typ report descriptor
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
    command[6] = (byte) 0x00;
    command[7] = (byte) 0x10; //len
  }

  public void sendCommand( CommPort comm) {
    super.sendCommand( comm);
    // pos is reset to 0 at the start of each send, so a failed transfer records 0 or a partial
    // count as the descriptor size.
    parser.setReportDescSize( getPos());
    Debug.out.println( "report descriptor len=" + getPos());
    LogComm.debug.log( "report descriptor len=" + getPos());
  }

}
