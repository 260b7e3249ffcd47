/*
 * Holds the outlet count derived from parsed HID paths and reports it for one subtree.
 */
package brasanex.shut.imp;

import brasanex.serial.xcp.XCPData;
import brasanex.shut.parser.HIDPathData;

public class NamePlate {
  private int numOutlets;

  public NamePlate() {
  }

  public int getNumOutlets() {
    return numOutlets;
  }

  public void setNumOutlets(HIDPathData pathData) {
    numOutlets = 0;
    String[] outlets = new String[] {
        "OutletSystem.Outlet[2].DelayBeforeShutdown_MGE",
        "OutletSystem.Outlet[3].DelayBeforeShutdown_MGE",
        "OutletSystem.Outlet[4].DelayBeforeShutdown_MGE",
        "OutletSystem.Outlet[5].DelayBeforeShutdown_MGE"};
    // Counts outlets 2 to 5 in order and stops at the first whose delay path was not parsed. For
    // example, 2 and 3 parsed but 4 missing gives 2; the result is always 0 to 4.
    for (int i = 0; i < outlets.length; i++) {
      if (!pathData.getHIDData(outlets[i]).getParsed())
        return;
      numOutlets++;
    }
  }

  public boolean i_Get(int subTree, XCPData data) {
    switch (subTree) {
      // number of outlets
      case 11:
        data.varType = 2;
        data.lValue = numOutlets;
        return true;
    }
    // Any other subtree leaves data untouched.
    return false;
  }

}
