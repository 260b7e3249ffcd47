/*
 * Sends the SHUT sync-off token, pauses 100 ms and discards whatever the device sends back.
 */
package brasanex.shut.com;

import java.io.IOException;

import javax.comm.SerialPortEvent;

import brasanex.serial.CommPort;
import brasanex.serial.imp.LogComm;
import brasanex.shut.ConstShut;

public class ComSync_Off extends ComShut {
  private byte[] sendData = new byte[1];
  private byte[] recData = new byte[32];

  public ComSync_Off() {
    // SHUT sync-off token
    sendData[0] = ConstShut.SHUT_TOKEN_SYNC_OFF;
  }

  public void sendCommand(CommPort port) {
    // Both flags are set before writing, so this command reports success whether or not anything
    // answers.
    received = true;
    reply = true;
    try {
      write(port, sendData);
      synchronized (this) {
        try {
          this.wait(100);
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
        // Read only to drain the input; the bytes are not checked.
        read(commPort, recData);
      }
      catch (IOException ex) {
        LogComm.comm().log(LogComm.message(ex));
      }
    }
  }
}
