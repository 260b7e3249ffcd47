/*
 * Reads the E_ENSD_SHUTDOWN flag from the reply to "ENSD?".
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComENSDq extends GetCommand {
    public ComENSDq() {
        super("ENSD?", 4);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        // A reply that does not start with '(', or that does not trim to exactly one character, is
        // ignored and leaves received unchanged.
        if(strRecv.charAt(0) != '(') {
            return;
        }
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 1) {
            return;
        }
        // "0" stores false; any other single character stores true.
        if("0".equals(recv)) {
            buffer.putData(ConstData.E_ENSD_SHUTDOWN, new Boolean(false));
        } else {
            buffer.putData(ConstData.E_ENSD_SHUTDOWN, new Boolean(true));
        }
        
        received = true;
    }
}
