package brasanex.shut.com;

import brasanex.shut.ConstShut;
import brasanex.shut.imp.ShutTool;

public class ShutSendData implements ConstShut {
  private byte[] sendData = new byte[32];
  private int sendLen;

  public ShutSendData(byte[] data, int len, int bytecount) {
    int myLen = len >= 8 ? 8 : len;
    sendData[0] = (byte) ((1 + (len <= 8 ? bytecount : 0)) & 0xff);
    sendData[1] = (byte) ((((len) << 4) + myLen) & 0xff);
    for (int i = 0; i < myLen; i++)
      sendData[i + 2] = data[i];
    sendData[myLen + 2] = ShutTool.calcCheckSum(data, 0, myLen);
    sendLen = myLen + 3;
  }

  public byte[] getSendData() {
    return sendData;
  }

  public int getSendLen() {
    return sendLen;
  }
}
