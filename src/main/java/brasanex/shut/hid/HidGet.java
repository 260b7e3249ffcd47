/*
 * Runs one synchronous USB request through the DeviceUsb of a HidPortShut, choosing the request by
 * the type given at construction. It keeps the returned byte count in len, and a positive count
 * sets both flags.
 */
package brasanex.shut.hid;

import javax.comm.SerialPortEvent;

import brasanex.lib.DeviceUsb;
import brasanex.serial.CommPort;
import brasanex.shut.ConstShut;
import brasanex.shut.imp.HidPortShut;

public abstract class HidGet extends HidShut implements ConstShut {
  private int type, reportId;
  private byte buffer[];
  private int bufLen, len;

  public HidGet(int type, int reportId, byte[] buffer, int bufLen) {
    this.type = type;
    this.reportId = reportId;
    this.buffer = buffer;
    this.bufLen = bufLen;
  }
  
  public int getPos(){return len;}

  public void sendCommand(CommPort port) {
    // The port must be a HidPortShut; any other CommPort fails this cast.
    DeviceUsb device = ( (HidPortShut) port).getDevice();
    len = 0;
    // type: 3 = HID descriptor, 4 = report descriptor, 2 = report, 5 = indexed string
    if (type == DeviceUsb.TYPE_DESCHID) {
      len = device.getHidDesc(buffer, bufLen);
      // A zero-length HID descriptor is counted as one byte so the command still ends up received.
      if (len == 0)
        len = 1;
    }
    else if (type == DeviceUsb.TYPE_DESCREPORT)
      len = device.getReportDesc(buffer, bufLen);
    else if (type == DeviceUsb.TYPE_FEATURE)
      len = device.getReport(type, reportId, buffer, bufLen);
    else if (type == DeviceUsb.TYPE_STRING)
      len = device.getIndexString(reportId, buffer, bufLen);
    if (len > 0) {
      received = true;
      reply = true;
    }
  }

  /**
   * Empty because each request completes inside sendCommand.
   */
  public void serialEvent(SerialPortEvent event, CommPort commPort) {}
}
