/*
 * Set command named "XS", length 29, whose ACK or NAK reply is handled by ComAcSetBase.
 */
package brasanex.serial.ac.command;

public class ComAcSetXS extends ComAcSetBase {

//==============================================================================
  public ComAcSetXS() {
    super("XS", 29);
  }

//==============================================================================
  public ComAcSetXS(String _param) {
    super("XS", _param, 29);
  }

}
