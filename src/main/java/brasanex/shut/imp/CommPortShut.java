/*
 * Serial port that finds a SHUT device by trying baud rates and doing the sync handshake, then
 * sends SHUT commands synchronously. Each sendCommand records the command as current and lets the
 * command itself write and wait for its answer before returning.
 */
package brasanex.shut.imp;

import javax.comm.SerialPort;

import brasanex.log.Debug;
import brasanex.serial.CommMessage;
import brasanex.serial.command.ComCommand;
import brasanex.serial.imp.CommPortRun;
import brasanex.serial.imp.LogComm;
import brasanex.serial.imp.RealSender;
import brasanex.shut.com.ComSync;
import brasanex.shut.com.ComSync_Off;

public class CommPortShut extends CommPortRun implements RealSender {
  private static final long serialVersionUID = 1L;

  public static final int REPORT_SIZE = 255;
  private byte[] reportBuf = new byte[REPORT_SIZE];

  public CommPortShut(CommMessage commMes) {
    super(commMes);
    this.commMes.setProtocol(CommMessage.PROTOCOL_RS232);
  }
  public byte[] getReportBuf(){return reportBuf;}

  public boolean open() {
    if (super.open())
      return true;
    return false;
  }
  /**
   * Dumps each setting and line state of the port to standard output.
   */
  private void printSerial(SerialPort serial){

    System.out.println("serial getBaudRate="+serial.getBaudRate());
    System.out.println("serial getDataBits="+serial.getDataBits());
    System.out.println("serial getFlowControlMode="+serial.getFlowControlMode());
    System.out.println("serial getInputBufferSize="+serial.getInputBufferSize());
    System.out.println("serial getName="+serial.getName());
    System.out.println("serial getOutputBufferSize="+serial.getOutputBufferSize());
    System.out.println("serial getParity="+serial.getParity());
    System.out.println("serial getReceiveFramingByte="+serial.getReceiveFramingByte());
    System.out.println("serial getReceiveThreshold="+serial.getReceiveThreshold());
    System.out.println("serial getReceiveTimeout="+serial.getReceiveTimeout());
    System.out.println("serial getStopBits="+serial.getStopBits());
    System.out.println("serial isCD="+serial.isCD());
    System.out.println("serial isCTS="+serial.isCTS());
    System.out.println("serial isDSR="+serial.isDSR());
    System.out.println("serial isDTR="+serial.isDTR());
    System.out.println("serial isRI="+serial.isRI());
    System.out.println("serial isRTS="+serial.isRTS());
    System.out.println("serial isReceiveFramingEnabled="+serial.isReceiveFramingEnabled());
    System.out.println("serial isReceiveThresholdEnabled="+serial.isReceiveThresholdEnabled());
    System.out.println("serial isReceiveTimeoutEnabled="+serial.isReceiveTimeoutEnabled());
  }

  public void setCurCommand(ComCommand c) {
    curCommand = c;
  }

  /**
   * A baudrate of 0 tries each rate from CommMessage.getBaudrates in order and stops at the first
   * that syncs; any other value tries only that rate.
   */
  public boolean search(int kind, int baudrate) {
    Debug.out.println("Search:shut");

    // Closing first lets an already open port be reopened at the new rate.
    close();
    commMes.setProtocol(CommMessage.PROTOCOL_RS232);
    if (baudrate == 0) {
      int[] baudrates = CommMessage.getBaudrates();
      for (int i = 0; i < baudrates.length; i++) {
        if (search(baudrates[i]))
          return true;
      }
    }
    else if (search(baudrate)) {
      return true;
    }
    close();
    return false;
  }

  /**
   * Sets the rate, opens the port and syncs. Each failure closes the port, so the next rate starts
   * from a closed state.
   */
  private boolean search(int baudrate) {
    commMes.setBaudrate(baudrate);
    if (!open()) {
      Debug.out.println("can't open comm. baudrate=" + baudrate);
      close();
      return false;
    }
    if (!sendShutSync()) {
      Debug.out.println("can't send Shut Sync!!!!");
      close();
      return false;
    }
    return true;
  }

  public void sendCommand(ComCommand c) {
    // curCommand is set before the send, so it names the command awaiting an answer while
    // c.sendCommand runs.
    curCommand = c;
    c.sendCommand(this);

  }

  public boolean sendShutSync() {
    // Sync-off is sent once first and always reports success, so only the sync attempts decide the
    // result.
    sendCommand(new ComSync_Off());
    ComSync syncCommand = new ComSync();
    // Makes up to three tries with the same ComSync, which clears its flags on each send. The
    // worst case is about 100 ms plus 3 × 150 ms before giving up.
    for (int i = 0; i < 3; i++) {
      sendCommand(syncCommand);
      if (syncCommand.isReceived())
        return true;
    }
    LogComm.out.log("Not send SHUT_TOKEN_SYNC!!!");
    return false;
  }

}
