/*
 * Probes with F and, when the trimmed reply is 21 characters long and starts with '#', registers a
 * PI_OFFLINE device at the command's address and marks the search received.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;

public class ComSearchF extends SearchCommand {
	public ComSearchF() {
		super("F", 22);
	}

	public void processValue(CommPort port, String strGetValue) {
		commPort = port;
		strGetValue = generalTrimCmc(strGetValue);
		// The length is checked first, so an empty trimmed reply returns here before charAt(0) is
		// reached.
		if (strGetValue.length() != 21)
			return;
		if (strGetValue.charAt(0) != '#')
			return;
		this.addDevice(this.getAddress(),Protocol.getProtocol(Protocol.PI_OFFLINE));		
		received = true;
	}
}
