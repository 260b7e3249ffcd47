/*
 * Writes a Report's buffer to the USB device as a feature report, using the id and size taken from
 * the Report at construction. The command counts as received when setReport returns a positive
 * count.
 */
package brasanex.shut.hid;

import javax.comm.SerialPortEvent;

import brasanex.lib.DeviceUsb;
import brasanex.serial.CommPort;
import brasanex.shut.ConstShut;
import brasanex.shut.imp.HidPortShut;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.Report;

public class HidPut_Int extends HidShut implements ConstShut,ConstDescriptor {
  /**
   * Fixed to the feature type, so the branch in sendCommand is always taken.
   */
  private int type = DeviceUsb.TYPE_FEATURE;
  private int reportId;
  private byte buffer[];
  private int bufLen;

  public HidPut_Int(Report r) {
    reportId = r.getReportId();
    buffer = r.getBuffer();
    bufLen = r.getSize();
  }

  public void sendCommand(CommPort port) {
    DeviceUsb device = ( (HidPortShut) port).getDevice();
    int len = 0;
    if (type == DeviceUsb.TYPE_FEATURE) {
      len = device.setReport(type, reportId, buffer, bufLen);
    }
    if (len > 0) {
      received = true;
      reply = true;
    }
  }

  public void serialEvent(SerialPortEvent event, CommPort commPort) {}
}
