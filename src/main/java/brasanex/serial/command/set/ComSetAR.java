/*
 * Sends AR, with or without a value, and after the reply is processed sends a ComARq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComARq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetAR extends SetCommand {
	public ComSetAR() {
		super("AR", 4);
	}

	public ComSetAR(String value) {
		super("AR", value, 4);
	}

	/**
	 * The query takes this command's address; commPort must already be set, since this method does
	 * not assign it.
	 */
	public void processValue(CDataBuffer cs, String commandLine)
			throws NumberFormatException {
		CAddress addr = this.getAddress();
		ComCommand cmd = new ComARq();
		cmd.setAddress(addr);
		this.commPort.sendCommand(cmd);
	}
}
