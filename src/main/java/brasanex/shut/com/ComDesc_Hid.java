/*
 * Request for the device's HID descriptor, received into ShutTool.descHid for up to
 * LENGTH_HID_DESCRIPTOR bytes, waiting 300 ms per send attempt; bytes 6 and 7 are left to ComGet.
 */
package brasanex.shut.com;

import brasanex.shut.imp.ShutTool;
import brasanex.shut.parser.ConstDescriptor;

public class ComDesc_Hid
    extends ComGet implements ConstDescriptor {

  public ComDesc_Hid() {
    super( ShutTool.descHid, LENGTH_HID_DESCRIPTOR, 300);
    byte command[] = getCommand();
    command[0] = (byte) RT_GET_DESCRIPTOR_HID;
    command[1] = (byte) R_GET_DESCRIPTOR;
    command[2] = (byte) 0x00;
    command[3] = (byte) HID_DESCRIPTOR; //HID descriptor
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
  }
}
