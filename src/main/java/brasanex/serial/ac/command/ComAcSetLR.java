/*
 * Set command named "LR", length 49, whose ACK or NAK reply is handled by ComAcSetBase.
 */
package brasanex.serial.ac.command;

public class ComAcSetLR extends ComAcSetBase {

//==============================================================================
  public ComAcSetLR() {
    super("LR", 49);
  }

//==============================================================================
  public ComAcSetLR(String _param) {
    super("LR", _param, 49);
  }

}
