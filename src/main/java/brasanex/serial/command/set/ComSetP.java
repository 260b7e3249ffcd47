/*
 * Set command keyed "P", built with or without a value, that passes 64 to SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComQP;
import brasanex.ups.CAddress;

public class ComSetP extends SetCommand {
    public ComSetP() {
        super("P", 64);
    }

    public ComSetP(String value) {
        super("P", value, 64);
    }
    /**
     * Follows up by sending a ComQP query through the inherited commPort, addressed with this
     * command's own CAddress.
     */
    public void timeOutOrProcessed() {
        CAddress addr = getAddress();
        ComCommand qpCom = new ComQP();
        qpCom.setAddress(addr);
        commPort.sendCommand(qpCom);
    }

}
