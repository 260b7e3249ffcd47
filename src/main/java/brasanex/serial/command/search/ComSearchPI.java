/*
 * Probes with PI and lets Protocol.getProtocol choose the protocol from the reply after
 * generalTrimCmc with argument 1. Any result other than PI_UNKNOWN is registered at the command's
 * address and ends the search as received.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;
import brasanex.serial.protocol.Protocol;

public class ComSearchPI extends SearchCommand {
	public ComSearchPI() {
		super("PI", 4);
	}

	protected long getWaitTime() {
		return 450;
	}

	public void processValue(CommPort port, String strGetValue)
	{
		commPort = port;
		if(strGetValue.charAt(0)!='(')
			return;//format of reply is wrong
		Protocol p=Protocol.getProtocol(generalTrimCmc(strGetValue,1));
		if(!Protocol.PI_UNKNOWN.equals(p.getPi())){
			this.addDevice(this.getAddress(),p);			
			received=true;
		}
	}
}
