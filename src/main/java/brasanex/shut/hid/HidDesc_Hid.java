/*
 * Reads the device's HID descriptor over USB into the static ShutTool.descHid buffer, at most
 * LENGTH_HID_DESCRIPTOR bytes.
 */
package brasanex.shut.hid;

import brasanex.lib.DeviceUsb;
import brasanex.shut.imp.ShutTool;
import brasanex.shut.parser.ConstDescriptor;

public class HidDesc_Hid extends HidGet implements ConstDescriptor {
  public HidDesc_Hid() {
    super(DeviceUsb.TYPE_DESCHID, 0, ShutTool.descHid, LENGTH_HID_DESCRIPTOR);
  }
}
