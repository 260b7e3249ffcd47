/*
 * Reads the high and low ECO-mode voltage percentages from the reply to "EV?". The reply must
 * start with '(' and trim to exactly seven characters.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.protocol.Protocol;

public class ComEVq extends GetCommand {
    public ComEVq() {
        super("EV?", 9);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        if(strRecv.charAt(0) != '(') {
            return ;
        }
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 7) {
            return ;
        }
        // The two fields come from splitting on a space. For example, "110 090" becomes "110" and
        // "090", which new Integer parses as 110 and 90.
        String[] s = recv.split(" ");
        
        // PI_MINI stores the values under the ECO keys, and every other protocol stores them under
        // the ECO-loss keys.
        if(Protocol.PI_MINI.equals(buffer.getPi())) {
            buffer.putData(ConstData.HIGH_ECO_OUTVOLT_PER,
                new Integer(s[0]));
            buffer.putData(ConstData.LOW_ECO_OUTVOLT_PER,
                new Integer(s[1]));
        } else {
            buffer.putData(ConstData.HIGH_ECOLOSS_OUTVOLT_PER,
                    new Integer(s[0]));
                buffer.putData(ConstData.LOW_ECOLOSS_OUTVOLT_PER,
                    new Integer(s[1]));
        }
        
        received = true;
    }
}
