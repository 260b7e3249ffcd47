/*
 * Probes for a PI_AS400 device by raising RTS before sending Q, and counts it as found only when
 * the reply equals what getCommand() returns.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.imp.LogComm;
import brasanex.serial.protocol.Protocol;

public class ComSearchQas400 extends SearchCommand {
	public ComSearchQas400() {
		super("Q", 3);
	}
	
	public void sendCommand(CommPort port){
			// Any exception from setting RTS or from sending is logged and not rethrown, so the
			// caller gets no exception from a failed send.
			try {
				port.getSerialPort().setRTS(true);
				super.sendCommand(port);
			} catch (Exception e) {
				LogComm.comm().log(LogComm.message(e));
			}
	}

	public void processValue(CommPort port, String strGetValue) {
		commPort = port;
		if (getCommand().equals(strGetValue)) {
			this.addDevice(this.getAddress(),
					                      Protocol.getProtocol(Protocol.PI_AS400));
			
			received = true;
		}
	}
}
