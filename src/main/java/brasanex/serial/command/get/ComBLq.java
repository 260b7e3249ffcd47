/*
 * Reads battery capacity from the reply to "BL?" and stores it with setBatCapa. The reply is
 * accepted only when its trimmed length is exactly three characters, and no '(' prefix is checked.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComBLq extends GetCommand {

	public ComBLq() {
		super("BL?", 4);
	}

	public void processValue(CDataBuffer d, String strRecv) throws NumberFormatException {
		String recv = generalTrimCmc(strRecv);
		if(recv.length() != 3) {
		    return;
		}
		
		d.setBatCapa(parseInt(recv));
		
		received = true;
	}
}
