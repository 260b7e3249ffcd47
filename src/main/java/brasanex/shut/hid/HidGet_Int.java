/*
 * Reads a feature report over USB into the Report's own buffer. On success it marks the Report
 * valid, so its values can be read without another request.
 */
package brasanex.shut.hid;

import brasanex.lib.DeviceUsb;
import brasanex.serial.CommPort;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.Report;

public class HidGet_Int
    extends HidGet implements ConstDescriptor {
  private Report report;

  public HidGet_Int(Report r) {
    super(DeviceUsb.TYPE_FEATURE, r.getReportId(), r.getBuffer(), r.getSize());
    report = r;
  }

  public void sendCommand(CommPort port) {
    super.sendCommand(port);
    if (isReceived())
      report.setValid(true);
  }

}
