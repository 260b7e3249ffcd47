/*
 * Keeps Report objects by report id. After a descriptor is parsed, createReport builds one report
 * for each id whose feature bit total is above zero, and invalidAll marks every stored report
 * invalid.
 */
package brasanex.shut.parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReportMap {
  private Map reports = new HashMap();
  public Report getReport(int reportId) {
    return (Report)reports.get(new Integer(reportId));
  }
  public void clear() {
    reports.clear();
  }
  public void invalidAll() {
    for (Iterator i = reports.values().iterator(); i.hasNext();) {
      ((Report)i.next()).setValid(false);
    }
  }
  private void putReport(Report report) {
    reports.put(new Integer(report.getReportId()), report);
  }
  public void createReport(HIDParser parser) {
    int offsetTab[][] = parser.getOffsetTab();
    for (int i = 0; i< HIDParser.MAX_REPORT; i++) {
      if (offsetTab[0][i] > 0) {
        putReport(new Report(i, offsetTab[0][i]));
      }
    }
    
  }
}
