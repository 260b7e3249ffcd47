/*
 * Reads the battery count from the reply to "EB?" and stores it with setBatNum.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComEBq extends GetCommand {
    public ComEBq() {
        super("EB?", 4);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        // The reply must start with '(' and trim to exactly two characters, such as "04", before
        // it is parsed.
        if(strRecv.charAt(0) != '(') {
            return;
        }
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 2) {
            return;
        }
        
        buffer.setBatNum(parseInt(recv));
        
        received = true;
    }
}
