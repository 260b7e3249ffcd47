/*
 * Abstract base for a device reached through a port; subclasses implement opening, closing,
 * searching a port number, and reading or writing values by path name. Each instance creates its
 * own HID parser, path table and report map, and the getters return those same objects.
 */
package brasanex.shut;

import brasanex.shut.parser.HIDParser;
import brasanex.shut.parser.HIDPathData;
import brasanex.shut.parser.ReportMap;

public abstract class ShutDevice {
  public static final int DEFAULT_INT = -1000;
  
  protected HIDParser parser = new HIDParser();
  protected HIDPathData pathData = new HIDPathData();
  protected ReportMap reportMap = new ReportMap();
  public ShutDevice() {
    
  }
  public abstract boolean open();
  public abstract void close();
  public abstract boolean search(int commPortNum);
  public abstract int getInt( String pathName);
  public abstract String getString( String pathName);
  public abstract boolean putInt( String pathName, int value);
  
  public HIDParser getParser(){
    return parser;
  }
  public HIDPathData getPathData(){
    return pathData;
  }
  public ReportMap getReportMap(){
    return reportMap;
  }

}
