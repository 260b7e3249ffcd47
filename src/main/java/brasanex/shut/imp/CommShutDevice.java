/*
 * SHUT device reached over a serial port. search syncs the line, checks for the HID descriptor and
 * takes the report descriptor from a store keyed by the port name, or else from the device. It
 * then builds the path and report tables that getInt, getString and putInt use. Reads fetch a
 * whole report only when its cached copy is not valid, and writes change a clone of the report
 * before sending it.
 */
package brasanex.shut.imp;

import java.util.Set;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ShutDevice;
import brasanex.shut.com.ComDesc_Hid;
import brasanex.shut.com.ComDesc_Report;
import brasanex.shut.com.ComGet_Int;
import brasanex.shut.com.ComGet_Str;
import brasanex.shut.com.ComPut_Int;
import brasanex.shut.parser.HIDData;
import brasanex.shut.parser.HIDPathData;
import brasanex.shut.parser.Report;
import brasanex.shut.parser.ReportMap;
import brasanex.tool.Tool;

public class CommShutDevice extends ShutDevice {
  private CommPortShut commPort;

  public CommShutDevice(String com) {
    CommMessage commMes = new CommMessage(com);
    commMes.setProtocol(CommMessage.PROTOCOL_RS232);
    commPort = new CommPortShut(commMes);
  }

  public boolean open() {
    return commPort.open();

  }

  public void close() {
    commPort.close();
  }

  public boolean search(int baudrate) {
    if (!commPort.search(0, baudrate)) {
      return false;
    }
    ComDesc_Hid desc_hid = new ComDesc_Hid();
    commPort.sendCommand(desc_hid);
    if (!desc_hid.isReceived()) {
      return false;
    }
    long t = System.currentTimeMillis();
    // The port's comm name serves as the key for the stored report descriptor.
    String serialNum = commPort.getCommMes().getComm();
    // A stored descriptor skips the fetch from the device; a fetched one is written back under the
    // same key.
    if (parser.readReportDesc(serialNum)) {
      Debug.out.println(parser.getReportDescSize() + " read report descriptor time="
                        + (System.currentTimeMillis() - t));
    }
    else {
      LogComm.debug.log("get report descriptor");
      ComDesc_Report desc_report = new ComDesc_Report(parser);
      commPort.sendCommand(desc_report);
      if (!desc_report.isReceived()) {
        return false;
      }
      Debug.out.println("get report descriptor time=" +
                        (System.currentTimeMillis() - t));
      parser.writeReportDesc(serialNum);
    }
    t = System.currentTimeMillis();
    pathData.parseHIDData(parser);
    Debug.out.println("parse time=" + (System.currentTimeMillis() - t));
    reportMap.createReport(parser);
    return true;
  }

  public int getInt(String path) {
    HIDData hidData = pathData.getHIDData(path);
    int reportId = hidData.getReportId();
    // A path whose report id is 0 or below yields DEFAULT_INT, as do an unknown report and a
    // failed fetch.
    if (reportId <= 0)
      return DEFAULT_INT;
    Report report = reportMap.getReport(reportId);
    if (report == null)
      return DEFAULT_INT;
    // A valid report is served from its cached bytes with no serial traffic. main forces fresh
    // reads by invalidating all reports.
    if (!report.isValid()) {
      ComGet_Int get_Int = new ComGet_Int(report);
      commPort.sendCommand(get_Int);

      if (!get_Int.isReceived())
        return DEFAULT_INT;
    }
    return report.getValue(hidData);
  }

  public String getString(String path) {
    // The integer at the path is a string index; DEFAULT_INT means none could be read.
    int index = getInt(path);
    if (index == DEFAULT_INT)
      return null;
    byte[] data = new byte[128];
    ComGet_Str get_str = new ComGet_Str(index, data, data.length);
    commPort.sendCommand(get_str);
    if (!get_str.isReceived())
      return null;
    // Only the getPos bytes returned are decoded, using the platform's default charset.
    return new String(data, 0, get_str.getPos());
  }

  public boolean putInt(String path, int value) {
    HIDData hidData = pathData.getHIDData(path);
    int reportId = hidData.getReportId();
    if (reportId <= 0)
      return false;
    Report report = reportMap.getReport(reportId);
    if (report == null)
      return false;
    // The report is read first if needed, so its other fields hold the device's values when the
    // whole report is written back.
    if (!report.isValid()) {
      ComGet_Int get_Int = new ComGet_Int(report);
      commPort.sendCommand(get_Int);

      if (!get_Int.isReceived()) {
        return false;
      }

    }
    // setValue is applied to the clone, not to the cached report object.
    Report report2 = (Report) report.clone();
    report2.setValue(hidData, value);
    ComPut_Int put_Int = new ComPut_Int(report2);
    commPort.sendCommand(put_Int);

    if (!put_Int.isReceived()) {
      return false;
    }
    return true;
  }

  public static void main(String[] args) {
    CommShutDevice o = new CommShutDevice("COM1");
    if (!o.open()) {
      System.out.println("can not open COM1");
      return;
    }
    if (!o.search(0)) {
      System.out.println("search no");
      o.close();
      return;
    }
    HIDPathData pathData = o.getPathData();
    ReportMap reportMap = o.getReportMap();
    for (int cc = 0; cc < 10; cc++) {
      // Invalidating every report makes each getInt below fetch from the device, so the printed
      // time covers real reads.
      reportMap.invalidAll();
      long t = System.currentTimeMillis();
      int count = 0;
      for (String path : (Set<String>) pathData.getKeys()) {
        if (pathData.getHIDData(path).getParsed())
          System.out.println(++count + " " + path + "=" + o.getInt(path));
      }
      System.out.println("get all time = " + (System.currentTimeMillis() - t));
      Tool.sleep(3000);
    }
    o.close();
  }

}
