/*
 * Probes with Q2 after checking the raw reply for a leading '(' and tells two protocols apart by
 * the trimmed length: 77 gives PI_PARALLEL and 116 gives PI_3C3.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;
import brasanex.ups.CAddress;

public class ComSearchQ2 extends SearchCommand {
	public ComSearchQ2() {
		super("Q2", 200);
	}

	public void processValue(CommPort port, String strGetValue) {
		commPort = port;
		if(strGetValue.charAt(0)!='(')
			return;//check format,do not trim
		
		int length = generalTrimCmc(strGetValue).length();
        // received is set before the length test and cleared in the else branch, so only the two
        // known lengths count as a hit.
        received=true;
        CAddress addr=this.getAddress();
		if (length == 77) {
			this.addDevice(addr,Protocol.getProtocol(Protocol.PI_PARALLEL));
		} else if (length == 116) {
			this.addDevice(addr,Protocol.getProtocol(Protocol.PI_3C3));
		} else {
		    received=false;
		}
	}
}
