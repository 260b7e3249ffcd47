/*
 * Probes with Q1 and takes any reply that is 45 characters long after generalTrimCmc as a
 * PI_OLDC_RS232 device at the command's address; no leading '(' is required.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;

public class ComSearchQ1 extends SearchCommand {
	public ComSearchQ1() {
		super("Q1", 47);
	}

	public void processValue(CommPort port, String strGetValue) {
		commPort = port;
		if (generalTrimCmc(strGetValue).length() != 45)
			return;
		this.addDevice(this.getAddress(),Protocol.getProtocol(Protocol.PI_OLDC_RS232));
		received = true;
	}
}
