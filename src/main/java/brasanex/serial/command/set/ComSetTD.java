/*
 * Set command keyed "TD", built empty or with a value, with both constructors passing 4 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComTDq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetTD extends SetCommand {
    public ComSetTD() {
        super("TD", 4);
    }

    public ComSetTD(String value) {
        super("TD", value, 4);
    }

    /**
     * Ignores buf and value and sends a ComTDq query through commPort with this command's
     * CAddress. Nothing is parsed, so the declared NumberFormatException never comes from this
     * body.
     */
    public void processValue(CDataBuffer buf, String value)
            throws NumberFormatException {
        CAddress addr = getAddress();
        ComCommand tdCom = new ComTDq();
        tdCom.setAddress(addr);
        commPort.sendCommand(tdCom);
    }
}
