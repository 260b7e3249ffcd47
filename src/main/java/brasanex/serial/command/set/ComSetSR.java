/*
 * Set command keyed "SR", built empty or with a value, with both constructors passing 4 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComSRq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetSR extends SetCommand {
    public ComSetSR() {
        super("SR", 4);
    }

    public ComSetSR(String value) {
        super("SR", value, 4);

    }
    /**
     * Disregards buf and value and sends a ComSRq query, addressed with this command's CAddress,
     * through commPort. No parsing is done, so this body cannot raise the declared
     * NumberFormatException.
     */
    public void processValue(CDataBuffer buf, String value)
            throws NumberFormatException {
        CAddress addr = getAddress();
        ComCommand srqCom = new ComSRq();
        srqCom.setAddress(addr);
        commPort.sendCommand(srqCom);
    }
}
