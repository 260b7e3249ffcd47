/*
 * Sends BO, with or without a value, and after the reply is processed sends a ComBOq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComBOq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetBO extends SetCommand {
	public ComSetBO() {
		super("BO", 4);
	}

	public ComSetBO(String value) {
		super("BO", value, 4);
	}

	/**
	 * The query takes this command's address; commPort must already be set, since this method does
	 * not assign it.
	 */
	public void processValue(CDataBuffer cs, String commandLine)
			throws NumberFormatException {
		CAddress addr = this.getAddress();
		ComCommand cmd = new ComBOq();
		cmd.setAddress(addr);
		this.commPort.sendCommand(cmd);
	}
}
