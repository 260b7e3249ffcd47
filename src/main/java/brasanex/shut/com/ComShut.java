/*
 * Base for commands sent over a serial SHUT line: subclasses write through these helpers, read the
 * answer in their serial event handler and set received and reply, which callers poll after
 * sendCommand returns. Address, parameter and buffer hooks are empty, so subclasses need not
 * implement them.
 */
package brasanex.shut.com;

import java.io.IOException;
import java.io.OutputStream;

import javax.comm.SerialPort;

import brasanex.log.Debug;
import brasanex.serial.CommPort;
import brasanex.serial.command.ComCommand;
import brasanex.serial.imp.LogComm;
import brasanex.shut.imp.ShutTool;
import brasanex.ups.CAddress;

public abstract class ComShut extends ComCommand {
  protected boolean received;
  protected boolean reply;

  public ComShut() {
  }

  public boolean isReceived() {
    return received;
  }

  public boolean getReply() {
    return reply;
  }

  protected void write(CommPort port, byte[] data) throws IOException {
    write(port, data, 0, data.length);
  }

  protected void write(CommPort port, byte[] data, int start, int len) throws IOException {
    SerialPort serialPort = port.getSerialPort();
    // A closed port has no SerialPort, so the command is dropped with a logged message and stack
    // trace instead of an IOException, and the caller sees it only through the command's flags.
    if (serialPort == null) {
      String s  = "SerialPort closed,command not send:";
      LogComm.comm().log(LogComm.message(s));
      Debug.printTrace(new Exception(s));      
      return;
    }
    OutputStream out = serialPort.getOutputStream();
    out.write(data, start, len);
    // Flushed so the bytes leave before the subclass starts waiting for the answer.
    out.flush();
    if (Debug.isDebug())
      LogComm.debug.log("write:" + ShutTool.getHex(data, start, len));
  }

  protected int read(CommPort port, byte[] data) throws IOException {
    return read(port, data, 0, data.length);
  }

  protected int read(CommPort port, byte[] data, int start, int len) throws IOException {
    // Returns whatever the stream delivered in one read, which may be fewer than len bytes, so
    // callers check the count.
    int l = port.getSerialPort().getInputStream().read(data, start, len);
    if (Debug.isDebug())
      LogComm.debug.log("read :" + ShutTool.getHex(data, start, l));
    return l;
  }

  public CAddress getAddress() {
    return null;
  }

  public void setAddress(CAddress a) {
  }

  public void setParam(String s) {
  }

  public void initBuffer() {
  }
}
