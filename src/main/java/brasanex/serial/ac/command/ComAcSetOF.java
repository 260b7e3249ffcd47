/*
 * Set command named "OF", length 33, whose ACK or NAK reply is handled by ComAcSetBase.
 */
package brasanex.serial.ac.command;

public class ComAcSetOF extends ComAcSetBase {

//==============================================================================
  public ComAcSetOF() {
    super("OF", 33);
  }

//==============================================================================
  public ComAcSetOF(String _param) {
    super("OF", _param, 33);
  }

}
