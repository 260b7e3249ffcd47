/*
 * Probes with CB? and marks the search received only when the reply starts with '(' and is two
 * characters long after generalTrimCmc; unlike most probes it registers no device.
 */
package brasanex.serial.command.search;

import brasanex.serial.CommPort;
import brasanex.serial.command.SearchCommand;

public class ComSearchCBq extends SearchCommand {
	public ComSearchCBq() {
		super("CB?", 4);
	}

	protected long getWaitTime() {
		return 150;
	}

	public void processValue(CommPort port, String strGetValue)
	{
		commPort = port;
		if(strGetValue.charAt(0)!='(')
			return;//format of reply is wrong
		if (generalTrimCmc(strGetValue).length() != 2)
			return;
		received = true;
	}
}
