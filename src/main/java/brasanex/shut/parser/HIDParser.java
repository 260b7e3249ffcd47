/*
 * Parses a HID report descriptor, loaded from or saved to a file under the config directory, and
 * hands it out one field at a time. HIDParseNode decodes each item's tag and little-endian data.
 * It keeps global values such as logical range, size and report id in one shared HIDData, queues
 * local usages in usageTab, and mirrors collection nesting on that HIDData's path stack. For each
 * Input, Output or Feature field it pushes the field's usage, sets the field's bit offset in its
 * report, calls the listener, then advances the running offset. Callers call reset() and then call
 * HIDParseNode repeatedly until it returns false.
 */
package brasanex.shut.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import brasanex.serial.imp.LogComm;
import brasanex.shut.imp.ShutTool;
import brasanex.tool.Tool;

public class HIDParser
   implements ConstParser 
{
  public static final int REPORT_DSC_SIZE = 4096;

  public static final int USAGE_TAB_SIZE = 50;
  public static final int MAX_REPORT = 256;
  /**
   * Data length in bytes for each two-bit size code in an item's low bits; code 3 means four
   * bytes.
   */
  public static final char itemSize[] = { 0, 1, 2, 4 };
  private byte reportDesc[] = new byte[REPORT_DSC_SIZE];
  private int reportDescSize;
  
  private int pos;
  private byte item;
  private int value;
  private HIDData data = new HIDData();
  /**
   * Running bit offset per report id: row 0 for feature items, row 1 for input items; ReportMap
   * sizes its reports from row 0.
   */
  private int offsetTab[][] = new int[2][MAX_REPORT];
  private int reportCount;
  /**
   * Fields still to emit from the current main item; while above zero, the next call reuses item
   * and value without reading new bytes.
   */
  private int count;//usage_count
  private int upage;/*usage page*/
  private HIDNode usageTab[] = new HIDNode[USAGE_TAB_SIZE];
  private int usageSize;
  private int nObject;
  private int nReport;
  private HIDParserListener listener;
  
  /**
   * Fills usageTab up front because usages are written into existing entries through setters
   * rather than by replacing the entries.
   */
  public HIDParser() {
    for (int i= 0; i<USAGE_TAB_SIZE; i++) {
      usageTab[i] = new HIDNode(0, 0);
    }
  }
  
  public int[][] getOffsetTab() {
    return offsetTab;
  }

  public byte[] getReportDesc() {
    return reportDesc;
  }

  public int getReportDescSize() {
    return reportDescSize;
  }

  public void setReportDescSize(int reportDescSize) {
    this.reportDescSize = reportDescSize;
  }
  public HIDParserListener getListener() {
    return listener;
  }
  public void setListener(HIDParserListener listener) {
    this.listener = listener;
  }
  public HIDData getData() {
    return data;
  }
  /**
   * Maps an id such as "A/B" to the file A_B_REPORT.des inside config, joined with
   * Tool.separator().
   */
  private String getReportDescFile(String vendorId) {
    String fileName = vendorId.replaceAll("/", "_");
    return "config" + Tool.separator() + fileName + "_REPORT.des";
  }
  /**
   * Treats its argument as the id given to getReportDescFile and loads at most REPORT_DSC_SIZE
   * bytes, so longer files are cut at that limit; returns false if the file is missing or reading
   * throws.
   */
  public boolean readReportDesc(String descFile) {
    InputStream in = null;
    reportDescSize = 0; 
    try {
      descFile = getReportDescFile(descFile);
      File file = new File(descFile);
      if (!file.exists()) return false;
      in = new FileInputStream(descFile);
      int count = 0;
      while (reportDescSize < REPORT_DSC_SIZE) {
        count = in.read(reportDesc, reportDescSize, REPORT_DSC_SIZE - reportDescSize);
        if (count > 0) {
          reportDescSize += count;
        }
        else {
          break;
        }
      }
      return true;
    } catch (IOException e) {
      LogComm.comm().log(LogComm.message(e));
    } 
    finally {
      Tool.closeStream(in);
    }
    return false;
  }
  /**
   * Writes the first reportDescSize bytes to the same file readReportDesc uses, creating config
   * first; errors are only logged.
   */
  public void writeReportDesc(String descFile) {
    FileOutputStream out = null;
    try {
      Tool.mkDirFromWorkdir("config");
      out = new FileOutputStream(getReportDescFile(descFile));
      out.write(reportDesc, 0, reportDescSize);
      out.flush();
    } catch (IOException e) {
      LogComm.comm().log(LogComm.message(e));
    }
    finally {
      Tool.closeStream(out);
    }
  }

  /**
   * Returns true once one field has been emitted or, with stopAtEndCollection set, once a
   * Collection item opens; returns false when the descriptor is used up. pos, count and usageTab
   * carry over between calls.
   */
  public boolean HIDParseNode(boolean stopAtEndCollection) {
    boolean parsed = false;
    while (!parsed && pos < reportDescSize) {
      if (count == 0) {
        item = reportDesc[pos++];
        value = 0;
        // Example: item 0x75 has size code 1, so one data byte follows, and 0x75 & 0xFC = 0x74
        // selects report size.
        char size = itemSize[item & 3];
        // A truncated item ends parsing instead of reading past the descriptor.
        if (pos + size > reportDescSize) {
          pos = reportDescSize;
          break;
        }
        for (int i = 0; i < size; i++) {
          value += (reportDesc[pos++] & 0xFF) << i * 8;
        }
      }
      switch ((item & 0xFC)) {
      case 0x04: // usage page
        upage = value;
        break;
      case 0x08: // usage
        // Keeps usageSize at most USAGE_TAB_SIZE - 1 so the shift loops below can read usageTab[i
        // + 1] inside the array; extra usages are dropped.
        if (usageSize >= USAGE_TAB_SIZE - 1) {
          break;
        }
        // A four-byte usage carries its own page in the upper 16 bits, e.g. 0x00840030 gives page
        // 0x84 and usage 0x30.
        if ( (item & 3) > 2) {
          /* extended usage */
          usageTab[usageSize].setUpage((value >> 16) & 0xFFFF);
        }
        else {
          usageTab[usageSize].setUpage(upage);
        }
        usageTab[usageSize].setUsage(value & 0xFFFF);
        usageSize ++;
        break;
      case 0x14: // logical minimum
        data.setLogMin(ShutTool.formatValue(value, itemSize[item & 3]));
        break;
      case 0x24: // logical maximum
        data.setLogMax(ShutTool.formatValue(value, itemSize[item & 3]));
        break;
      case 0x34: // physical minimum
        data.setPhyMin(ShutTool.formatValue(value, itemSize[item & 3]));
        break;
      case 0x44: // physical maximum
        data.setPhyMax(ShutTool.formatValue(value, itemSize[item & 3]));
        break;
      case 0x54: // unit exponent
        data.setUnitExp((byte)value);
        byte ue = data.getUnitExp();
        // The exponent is a four-bit signed value, so 8 to 15 become negative: 0x0D turns into -3.
        if (ue > 7) {
          ue |= 0xF0;
          data.setUnitExp(ue); 
        }
        break;
      case 0x64: // unit
        data.setUnit(value);
        break;
      case 0x74: // report size
        data.setSize(value);
        break;
      case 0x84: // report id
        data.setReportId(value);
        break;
      case 0x94: // report count
        reportCount = value;
        break;
      case 0xA0: // collection
        // A collection type of 0x80 or more pushes two nodes, so both must fit before anything is
        // pushed.
        if (!hasPathRoom(value >= 0x80 ? 2 : 1)) {
          pos = reportDescSize;
          break;
        }
        parsed = stopAtEndCollection;
        // The collection takes the oldest queued usage, and the remaining usages shift down one
        // slot.
        data.getPath().pushNode(usageTab[0].getUpage(), usageTab[0].getUsage());
        if (usageSize > 0) {
          for (int i = 0; i < usageSize; i++) {
            usageTab[i].setUpage(usageTab[i+1].getUpage());
            usageTab[i].setUsage(usageTab[i+1].getUsage());
          }
          usageSize--;
        }
        // Such a collection adds a second node with page 0xFF holding the low seven bits of the
        // type.
        if (value >= 0x80) {/*user collection*/
          data.getPath().pushNode(0xFF, value & 0x7F);
        }
        resetLocalState();
        break;
      case 0xC0: // end collection
        // An End Collection with nothing to close, or with only a lone page-0xFF node, stops
        // parsing so the pops below never run on an empty stack.
        int depth = data.getPath().getSize();
        if (depth == 0
            || (depth < 2 && (data.getPath().peekNode().getUpage() & 0xFFFF) == 0xFF)) {
          pos = reportDescSize;
          break;
        }
        // Removes the extra page-0xFF node before the collection's own usage node.
        if ((data.getPath().peekNode().getUpage() & 0xFFFF) == 0xFF) {/*user collection*/
          data.getPath().popNode();
        }
        data.getPath().popNode();
        resetLocalState();
        break;
      case 0x80: // input
      case 0x90: // output
      case 0xB0: // feature
        if (!hasPathRoom(1)) {
          pos = reportDescSize;
          break;
        }
        // A main item with report count 0 yields no field and only clears the local usages.
        if (count == 0 && reportCount == 0) { // no field
          resetLocalState();
          break;
        }
        parsed = true;
        nObject++;
        // Starts a run of reportCount fields; later calls for the same item skip this and only
        // decrement count. Example: report count 3 gives three calls, each taking the next usage
        // and advancing the offset by the report size.
        if (count == 0) {
          count = reportCount;
        }
        // The usage stays pushed only while the listener runs, so the listener sees the full path
        // down to this field.
        data.getPath().pushNode(usageTab[0].getUpage(), usageTab[0].getUsage());
        if (usageSize> 0) {
          for (int i = 0; i < usageSize; i++) {
            usageTab[i].setUpage(usageTab[i+1].getUpage());
            usageTab[i].setUsage(usageTab[i+1].getUsage());
          }
          usageSize--;
        }
        data.setType(item & 0xFC);
        data.setAttribute(value);
        // The offset is read before the listener and advanced after it, so the listener sees the
        // field's starting bit.
        data.setOffset(getReportOffset(data.getReportId(), item & 0xFC));
        if (listener != null) listener.parsedHIDData(this);
        addReportOffset(data.getReportId(), item & 0xFC, data.getSize());
        data.getPath().popNode();
        count--;
        if (count == 0) {
          resetLocalState();
        }
        break;
      case 0xFC: // long item, skip its data
        // For a long item the first data byte gives the length of the data that follows, which is
        // skipped.
        pos += value & 0xFF;
        break;
      default:

        break;
      }
    }
    return parsed; 
  }
  
  private boolean hasPathRoom(int nodes) {
    HIDPath path = data.getPath();
    return path.getSize() + nodes <= path.nodes.length;
  }
  /**
   * Only feature and input items have tracked offsets; other types and report ids outside 0..255
   * get 0.
   */
  private int getReportOffset(int reportId,int type) {
    if (reportId < 0 || reportId >= MAX_REPORT) {
      return 0;
    }
    if (type == ITEM_FEATURE) {
      return offsetTab[0][reportId];
    }
    if (type == ITEM_INPUT) {
      return offsetTab[1][reportId];
    }
    return 0;
  }
  private void addReportOffset(int reportId,int type,int size) {
    if (reportId < 0 || reportId >= MAX_REPORT) {
      return;
    }
    if (type == ITEM_FEATURE) {
      offsetTab[0][reportId] += size;
    }
    else if (type == ITEM_INPUT) {
      offsetTab[1][reportId] += size;
    }
  }
  /**
   * Clears position, counters, the queued usage count, all offsets and the shared HIDData so
   * parsing restarts at the first descriptor byte.
   */
  public void reset() {
    pos = 0;
    count = 0;
    reportCount = 0;
    nObject = 0;
    nReport = 0;
    usageSize = 0;
    for (int i = 0; i< 2; i++) {
      for (int j = 0; j< MAX_REPORT; j++) {
        offsetTab[i][j] = 0;
      }
    }
    data.reset();
  }
  /**
   * Drops queued local usages after each collection boundary or finished main item.
   */
  private void resetLocalState() {
    usageSize = 0;
    for (int i = 0; i< USAGE_TAB_SIZE; i++) {
      usageTab[i].reset();
    }
  }
}
