/*
 * Fetches command-list text from the UPS. The constructor's parameter selects which of three slots
 * in the buffer's command array receives the trimmed reply.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComCL extends GetCommand {
    public ComCL() {
        super("CL", 200);
    }
    /**
     * p is kept as the command parameter and is read back with getParam when the reply is
     * processed.
     */
    public ComCL(String p) {
        super("CL", p, 200);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        if(strRecv.charAt(0) != '(') {
            return;
        }
        String recv = generalTrimCmc(strRecv);
        // Only the parameters "0", "1" and "2" are valid. They write into index 0, 1 or 2 of the
        // array returned by getCommands, and any other parameter returns without marking the
        // command received.
        String cmdLevel = getParam();
        String[] cmds = buffer.getCommands();
        if("0".equals(cmdLevel)) {
        	cmds[0] = recv;
        } else if("1".equals(cmdLevel)) {
        	cmds[1] = recv;
        } else if("2".equals(cmdLevel)) {
        	cmds[2] = recv;
        } else {
        	return;
        }
        
        received = true;
    }
}
