/*
 * Reads a feature report by its report id into the report's own buffer, waiting 600 ms per
 * attempt. The report is marked valid only when the last frame arrived; a failed read leaves the
 * valid flag untouched.
 */
package brasanex.shut.com;

import brasanex.serial.CommPort;
import brasanex.shut.parser.ConstDescriptor;
import brasanex.shut.parser.Report;

public class ComGet_Int
    extends ComGet implements ConstDescriptor {
  private Report report;

  public ComGet_Int( Report report) {
    super( report.getBuffer(), report.getSize(), 600);
    this.report = report;
    byte command[] = getCommand();
    command[0] = (byte) RT_GET_REPORT;
    command[1] = (byte) R_GET_REPORT;
    command[2] = (byte) report.getReportId();
    command[3] = (byte) RT_FEATURE;
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
  }

  public void sendCommand( CommPort comm) {
    super.sendCommand( comm);
    if( isReceived()) {
      report.setValid( true);
    }
  }

}
