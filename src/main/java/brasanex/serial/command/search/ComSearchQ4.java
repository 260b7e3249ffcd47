/*
 * Probes with Q4 and registers a PI_NEWC_1KNN device at the command's address when the trimmed
 * reply is 60 to 72 characters long.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;

public class ComSearchQ4 extends SearchCommand {
	public ComSearchQ4() {
		super("Q4", 74);
	}

	public void processValue(CommPort port, String strGetValue) {
		commPort = port;
		int length = generalTrimCmc(strGetValue).length();
		String protocol=null;
		// Both ends are inclusive: a length of 65 matches, while 73 leaves protocol null and
		// nothing is added.
		if (length >= 60 && length <= 72) {
			protocol=Protocol.PI_NEWC_1KNN;
		} 
		if(protocol!=null){
			this.addDevice(this.getAddress(),
					                      Protocol.getProtocol(protocol));
		    received = true;
		}
	}
}
