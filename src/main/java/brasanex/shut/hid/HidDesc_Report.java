/*
 * Reads the HID report descriptor over USB straight into the parser's own buffer. On success it
 * tells the parser how many bytes arrived, so parsing covers only that length.
 */
package brasanex.shut.hid;

import brasanex.log.Debug;
import brasanex.lib.DeviceUsb;
import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.HIDParser;

public class HidDesc_Report extends HidGet implements ConstDescriptor {
  private HIDParser parser;

  public HidDesc_Report(HIDParser parser) {
    super(DeviceUsb.TYPE_DESCREPORT, 0, parser.getReportDesc(), HIDParser.REPORT_DSC_SIZE);
    this.parser = parser;
  }

  public void sendCommand(CommPort port) {
    super.sendCommand(port);
    if (isReceived()) {
      parser.setReportDescSize(getPos());
      Debug.out.println("report descriptor len=" + getPos());
      LogComm.debug.log("report descriptor len=" + getPos());
    }
  }
}
