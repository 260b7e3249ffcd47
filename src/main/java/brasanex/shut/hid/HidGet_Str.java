/*
 * Reads the USB string at the given index into the caller's buffer; getPos then gives the byte
 * count.
 */
package brasanex.shut.hid;

import brasanex.lib.DeviceUsb;
import brasanex.shut.imp.ShutStrPos;
import brasanex.shut.parser.ConstDescriptor;

public class HidGet_Str extends HidGet implements ShutStrPos,ConstDescriptor {
  public HidGet_Str(int index, byte[] buffer, int bufLen) {
    super(DeviceUsb.TYPE_STRING, index, buffer, bufLen);
  }

}
