package brasanex.shut.com;

import brasanex.shut.imp.ShutStrPos;
import brasanex.shut.parser.ConstDescriptor;

public class ComGet_Str
    extends ComGet implements ShutStrPos, ConstDescriptor {

  public ComGet_Str( int reportId, byte buffer[], int size) {
    super( buffer, size, 1800);
    byte command[] = getCommand();
    command[0] = (byte) 0x80;
    command[1] = (byte) 0x06;
    command[2] = (byte) reportId;
    command[3] = (byte) 0x03;
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
  }
}
