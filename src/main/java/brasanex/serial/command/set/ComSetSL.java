/*
 * Set command keyed "SL", built empty or with a value, with both constructors passing 4 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComSLq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetSL extends SetCommand {
    public ComSetSL() {
        super("SL", 4);
    }

    public ComSetSL(String value) {
        super("SL", value, 4);
    }
    /**
     * Does not read buf or value; it sends a ComSLq query through commPort with this command's
     * CAddress. Because nothing is parsed, the declared NumberFormatException never comes from
     * this body.
     */
    public void processValue(CDataBuffer buf, String value)
            throws NumberFormatException {
        CAddress addr = getAddress();
        ComCommand slqCom = new ComSLq();
        slqCom.setAddress(addr);
        commPort.sendCommand(slqCom);
    }
}
