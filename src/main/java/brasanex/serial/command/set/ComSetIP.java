/*
 * Sends IP, with or without a value, and after the reply is processed sends a ComIPq query through
 * commPort to the same address.
 */
package brasanex.serial.command.set;

import brasanex.serial.command.ComCommand;
import brasanex.serial.command.SetCommand;
import brasanex.serial.command.get.ComIPq;
import brasanex.serial.imp.CDataBuffer;
import brasanex.ups.CAddress;

public class ComSetIP extends SetCommand {
	public ComSetIP() {
		super("IP", 4);
	}

	public ComSetIP(String value) {
		super("IP", value, 4);
	}

	/**
	 * The query takes this command's address; commPort must already be set, since this method does
	 * not assign it.
	 */
	public void processValue(CDataBuffer cs, String commandLine)
			throws NumberFormatException {
		CAddress addr = this.getAddress();
		ComCommand cmd = new ComIPq();
		cmd.setAddress(addr);
		this.commPort.sendCommand(cmd);
	}
}
