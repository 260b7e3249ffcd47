/*
 * Opens communication for the AS400 interface by raising RTS and then sending the "Q" command
 * through the superclass.
 */
package brasanex.serial.command.get;

import brasanex.serial.CommPort;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.imp.LogComm;


public class ComAS400connect extends GetCommand {

	public ComAS400connect() { super("Q", 3); }
	
    public void sendCommand(CommPort p) {
        try {
            // RTS is raised before the superclass sends the command. Any exception from either
            // step is logged here and not rethrown.
            p.getSerialPort().setRTS(true);
            super.sendCommand(p);
        } catch (Exception e) {
            LogComm.comm().log(LogComm.message(e));
        }
    }
    
	public void processValue(CDataBuffer buffer, String recv) throws NumberFormatException {
		// Only an exact, untrimmed "Q" reply marks the command as received.
		if("Q".equals(recv)) {
			this.received = true;
		}
	}

}
