/*
 * Receives each field HIDParser emits and, for feature items only, hands the parser's current data
 * to copyParsed on every not-yet-parsed HIDData from pathData whose path equals the field's path.
 */
package brasanex.shut.parser;

import java.util.Collection;
import java.util.Iterator;

public class HIDParserListener
  implements ConstNode, ConstParser
{
  private HIDPathData pathData;
  private int count;
  private int featurec;
  public HIDParserListener(HIDPathData pathData) {
    this.pathData = pathData;
  }
  public void parsedHIDData(HIDParser parser) {
    Collection hidDatas = pathData.getHIDDatas();
    HIDData data = parser.getData();
    if (data.getType() == ITEM_FEATURE) { // feature
      for (Iterator i = hidDatas.iterator(); i.hasNext();) {
        HIDData hd = (HIDData)i.next();
        if (!hd.getParsed() && hd.getPath().equals(data.getPath())) {
          hd.copyParsed(data);
        }
      }
    }
  }
}
