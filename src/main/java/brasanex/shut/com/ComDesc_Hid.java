package brasanex.shut.com;

import brasanex.shut.imp.ShutTool;
import brasanex.shut.parser.ConstDescriptor;

public class ComDesc_Hid
    extends ComGet implements ConstDescriptor {

  public ComDesc_Hid() {
    super( ShutTool.descHid, LENGTH_HID_DESCRIPTOR, 300);
    byte command[] = getCommand();
    command[0] = (byte) 0x81;
    command[1] = (byte) 0x06;
    command[2] = (byte) 0x00;
    command[3] = (byte) 0x21; //HID descriptor
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
  }
}
