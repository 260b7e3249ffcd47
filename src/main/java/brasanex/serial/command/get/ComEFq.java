/*
 * Reads the high and low ECO-mode frequency percentages from the reply to "EF?". The reply must
 * start with '(', trim to seven characters and split into exactly two fields.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.protocol.Protocol;

public class ComEFq extends GetCommand {
    public ComEFq() {
        super("EF?", 9);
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
        String[] s = recv.split(" ");
        if(s.length != 2) {
            return ;
        }
        
        // PI_MINI stores the pair under the ECO keys; any other protocol uses the ECO-loss keys.
        // For example, "050 050" stores 50 and 50 under the keys that were chosen.
        if(Protocol.PI_MINI.equals(buffer.getPi())) {
            buffer.putData(ConstData.HIGH_ECO_OUTFREQ_PER,
                new Integer(s[0]));
            buffer.putData(ConstData.LOW_ECO_OUTFREQ_PER,
                new Integer(s[1]));
        } else {
            buffer.putData(ConstData.HIGH_ECOLOSS_OUTFREQ_PER,
                    new Integer(s[0]));
                buffer.putData(ConstData.LOW_ECOLOSS_OUTFREQ_PER,
                    new Integer(s[1]));
        }
        
        received = true;
    }
}
