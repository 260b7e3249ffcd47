/*
 * Parses the rating reply to "F" into the rated output voltage, rated output current, rated
 * battery voltage and rated output frequency.
 */
package brasanex.serial.command.get;

import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.protocol.Protocol;

public class ComF extends GetCommand {
    public ComF() {
        super("F", 22);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        String recv = generalTrimCmc(strRecv);
        // The trimmed reply must be 21 characters long and start with '#'. Once the '#' is
        // dropped, it must split into exactly four space-separated fields.
        if(recv.length() != 21) {
            return ;
        }
        if(recv.charAt(0) != '#') {
            return ;
        }
        
        recv = recv.substring(1);
        String[] s = recv.split(" ");
        if(s.length != 4) {
            return ;
        }
        
        // The fields are assigned strictly by position, and each one is parsed with radix 10.
        buffer.setOutRatedVolt(parseInt(s[0], 10));
        buffer.setOutRatedCurr(parseInt(s[1], 10));
        buffer.setBatRatedVolt(parseInt(s[2], 10));
        buffer.setOutRatedFreq(parseInt(s[3], 10));
        
        // Only the PI_OFFLINE protocol sets the model name, and it sets it to "LINE-INV".
        if(Protocol.PI_OFFLINE.equals(buffer.getPi())) {
            buffer.setModel("LINE-INV");
        }
        
        received = true;
    }
}
