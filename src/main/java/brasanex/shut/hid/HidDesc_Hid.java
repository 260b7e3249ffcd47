package brasanex.shut.hid;

import brasanex.shut.imp.ShutTool;
import brasanex.shut.parser.ConstDescriptor;

public class HidDesc_Hid extends HidGet implements ConstDescriptor {
  public HidDesc_Hid() {
    super(3, 0, ShutTool.descHid, 9);
  }
}
