/*
 * Sends the one-byte SHUT sync token and waits up to 150 ms for the device to echo it. The event
 * handler sets the flags and wakes the waiting sender early once a lone matching byte arrives.
 */
package brasanex.shut.com;

import java.io.IOException;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ConstShut;

public class ComSync extends ComShut {
  private byte[] sendData = new byte[1];
  private byte[] recData = new byte[32];

  public ComSync() {
    // SHUT sync token
    sendData[0] = ConstShut.SHUT_TOKEN_SYNC;
  }

  public void sendCommand(CommPort port) {
    received = false;
    reply = false;
    try {
      write(port, sendData);
      synchronized (this) {
        try {
          this.wait(150);
        }
        catch (InterruptedException ex) {
          LogComm.comm().log(LogComm.message(ex));
        }
      }
    }
    catch (IOException ex) {
      LogComm.comm().log(LogComm.message(ex));
    }
  }

  public void serialEvent(SerialPortEvent event, CommPort commPort) {
    if (event.getEventType() == SerialPortEvent.DATA_AVAILABLE) {
      try {
        recData[0] = 0;
        int n = read(commPort, recData);
        reply = true;
        // Any data sets reply, but only a single byte equal to the token counts as received. For
        // example, reading 2 bytes or one different byte leaves the sender to time out.
        if (n == 1 && recData[0] == sendData[0]) {
          received = true;
          synchronized (this) {
            notifyAll();
          }
        }
      }
      catch (IOException ex1) {
        LogComm.comm().log(LogComm.message(ex1));
      }
    }
  }
}
