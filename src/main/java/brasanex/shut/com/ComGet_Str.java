/*
 * Request for a string descriptor indexed by reportId, waiting 1800 ms per attempt; ComGet lets
 * this class accept replies shorter than the buffer.
 */
package brasanex.shut.com;

import brasanex.shut.imp.ShutStrPos;
import brasanex.shut.parser.ConstDescriptor;

public class ComGet_Str
    extends ComGet implements ShutStrPos, ConstDescriptor {

  public ComGet_Str( int reportId, byte buffer[], int size) {
    super( buffer, size, 1800);
    byte command[] = getCommand();
    command[0] = (byte) RT_GET_DESCRIPTOR;
    command[1] = (byte) R_GET_DESCRIPTOR;
    command[2] = (byte) reportId;
    command[3] = (byte) STRING_DESCRIPTOR;
    command[4] = (byte) 0x00;
    command[5] = (byte) 0x00; //index
  }
}
