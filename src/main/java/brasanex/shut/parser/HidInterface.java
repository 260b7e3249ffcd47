/*
 * Device access used with the parser: open, find the device, read descriptors, reports and strings
 * into byte arrays, send reports; each returns success.
 */
package brasanex.shut.parser;

import brasanex.serial.CommMessage;

public interface HidInterface {
  public boolean open(CommMessage comm);
  public void close();
  public boolean search();
  public boolean getDescriptor(byte[] d, int requestType);
  public boolean getReport(byte[] d, int idx);
  public boolean getString(byte[] d, int idx);
  public boolean putReport(byte[] d, int idx);
}
