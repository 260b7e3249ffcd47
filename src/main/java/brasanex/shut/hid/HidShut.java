/*
 * Base for USB HID commands, giving them the same received and reply flags as serial commands and
 * empty address and parameter hooks.
 */
package brasanex.shut.hid;

import brasanex.serial.command.ComCommand;
import brasanex.ups.CAddress;

public abstract class HidShut extends ComCommand {
  protected boolean received;
  protected boolean reply;
  public HidShut(){}

  public boolean isReceived(){return received;}
  public boolean getReply(){return reply;}
  public CAddress getAddress() {
    return null;
  }

  public void setAddress(CAddress a) {
  }

  public void setParam(String s) {}
  public void initBuffer(){}
}
