package brasanex.shut.com;

import brasanex.shut.ConstShut;
import brasanex.shut.imp.ShutTool;

public class ShutSendData implements ConstShut {
  private byte[] sendData = new byte[32];
  private int sendLen;

  // one frame of at most eight bytes from data[off] on; bytecount marks it when it ends the len bytes
  public ShutSendData(byte[] data, int off, int len, int bytecount) {
    int myLen = len - off >= 8 ? 8 : len - off;
    sendData[0] = (byte) ((1 + (len - off <= 8 ? bytecount : 0)) & 0xff);
    // The payload length goes into both nibbles. For example, off=8 and len=12 give myLen 4, byte
    // 0x44, and sendLen 7 (payload plus two header bytes and the checksum).
    sendData[1] = (byte) (((myLen << 4) + myLen) & 0xff);
    for (int i = 0; i < myLen; i++)
      sendData[i + 2] = data[off + i];
    sendData[myLen + 2] = ShutTool.calcCheckSum(data, off, myLen);
    sendLen = myLen + 3;
  }

  public byte[] getSendData() {
    return sendData;
  }

  public int getSendLen() {
    return sendLen;
  }
}
