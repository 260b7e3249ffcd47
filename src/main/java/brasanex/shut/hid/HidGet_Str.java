package brasanex.shut.hid;

import brasanex.shut.imp.ShutStrPos;
import brasanex.shut.parser.ConstDescriptor;

public class HidGet_Str extends HidGet implements ShutStrPos,ConstDescriptor {
  public HidGet_Str(int index, byte[] buffer, int bufLen) {
    super(5, index, buffer, bufLen);
  }

}
