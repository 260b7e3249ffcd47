/*
 * Set command keyed "SD", built empty or with a value, with both constructors passing 4 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComSDq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetSD extends SetCommand {
    public ComSetSD() {
        super("SD", 4);
    }

    public ComSetSD(String value) {
        super("SD", value, 4);
    }

    /**
     * Ignores the buffer and value it is handed and sends a ComSDq query with this command's
     * CAddress through commPort. Nothing here parses, so the declared NumberFormatException never
     * comes from this body.
     */
    public void processValue(CDataBuffer buf, String value)
            throws NumberFormatException {
        CAddress addr = getAddress();
        ComCommand sdqCom = new ComSDq();
        sdqCom.setAddress(addr);
        commPort.sendCommand(sdqCom);
    }
}
