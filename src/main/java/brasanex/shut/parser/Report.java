/*
 * Holds one report's bytes, with the report id in byte 0 and field bits packed after it, least
 * significant bit first; each HIDData offset locates its field.
 */
package brasanex.shut.parser;

import brasanex.shut.imp.ShutTool;

public class Report
    implements Cloneable
{
  private boolean valid;
  private int reportId;
  private int size;
  private byte buffer[];
  /**
   * count is the report's total field bits, so 16 bits give a size of 1 + 2 = 3 bytes.
   */
  public Report(int reportId, int count) {
    this.reportId = reportId;
    this.size = 1 + count/8;
    this.buffer = new byte[size];
    this.buffer[0] = (byte)reportId;
  }
  public String toString() {
    return "reportid=" + reportId + ", size=" + size;
  }
  /**
   * Copies the buffer so the clone can be changed on its own; the other fields come from
   * Object.clone.
   */
  public Object clone() {
    try {
      Report report = (Report)super.clone();
      report.buffer = new byte[size];
      for (int i = 0; i< size; i++) {
        report.buffer[i] = buffer[i];
      }
      return report;
    } catch (CloneNotSupportedException e) {
    }
    return null;
  }
  /**
   * Reads data.getSize() bits starting 8 bits in, past the id byte; e.g. offset 4 and size 4 read
   * bits 4 to 7 of buffer[1]. A result above the logical max goes through ShutTool.formatValue
   * with byte length (size - 1) / 8 + 1, so an 8-bit field uses 1.
   */
  public int getValue(HIDData data) {
    int offset = data.getOffset() + 8;//reportid size 1 byte
    int val = 0;
    int value =0;
    data.setValue(value);
    int size = data.getSize();
    for (int i = 0; i< size; i ++) {
      if ((buffer[offset / 8] & (1 << (offset % 8))) != 0) {
        value += 1 << i;
      }
      offset++;
    }
    if (value > data.getLogMax()) {
      val = (size - 1) / 8 + 1;
      value = ShutTool.formatValue(value, val & 0xFF);
    }
    data.setValue(value);
    return value;
  }
  /**
   * Sets or clears each of the field's bits and leaves neighbouring bits unchanged.
   */
  public void setValue(HIDData data, int value) {
    int offset = data.getOffset() + 8;
    data.setValue(value);
    int size = data.getSize();
    for (int i = 0; i< size; i++) {
      if ((value & (1 << i)) != 0) {
        buffer[offset / 8] |= 1 << (offset % 8);
      }
      else {
        buffer[offset / 8] &= ~(1 << (offset % 8));
      }
      offset++;
    }
  }
  public boolean isValid() {
    return valid;
  }
  public void setValid(boolean valid) {
    this.valid = valid;
  }
  public int getReportId() {
    return reportId;
  }
  public void setReportId(int reportId) {
    this.reportId = reportId;
    buffer[0] = (byte)reportId;
  }
  public int getSize() {
    return size;
  }
  /**
   * Changes only the recorded size, not the buffer length.
   */
  public void setSize(int size) {
    this.size = size;
  }
  public byte[] getBuffer() {
    return buffer;
  }
}
