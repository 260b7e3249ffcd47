/*
 * Set command keyed "SF", built empty or with a value, with both constructors passing 4 to
 * SetCommand.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComSFq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetSF extends SetCommand {
    public ComSetSF() {
        super("SF", 4);
    }

    public ComSetSF(String value) {
        super("SF", value, 4);
    }

    /**
     * Leaves buf and value unused and sends a ComSFq query, addressed with this command's
     * CAddress, through the inherited commPort. No parsing happens here, so this body throws no
     * NumberFormatException.
     */
    public void processValue(CDataBuffer buf, String value) throws NumberFormatException {
        CAddress addr = getAddress();
        ComCommand sfqCom = new ComSFq();
        sfqCom.setAddress(addr);
        commPort.sendCommand(sfqCom);
    }
}
