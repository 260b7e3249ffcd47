/*
 * Reads the high and low bypass voltage percentages from the reply to "BV?". The reply must start
 * with '(' and trim to exactly seven characters.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;
import brasanex.serial.protocol.Protocol;

public class ComBVq extends GetCommand {

	public ComBVq() {
		super("BV?", 9);
	}

	public void processValue(CDataBuffer buffer, String strRecv)
			throws NumberFormatException {
		if(strRecv.charAt(0) != '(') {
            return ;
        }
        // The two values are read by position: characters 0 to 2 and characters 4 to 6, with the
        // separator at index 3 skipped. For example, "110 080" gives 110 and 80.
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 7) {
            return ;
        }
        
        // The PI_VIGOR protocol uses the bypass keys, and any other protocol uses the bypass-loss
        // keys.
        if(Protocol.PI_VIGOR.equals(buffer.getPi())) {
            buffer.putData(ConstData.HIGH_BYPASS_OUTVOLT_PER,
                new Integer(parseInt(recv.substring(0, 3))));
            buffer.putData(ConstData.LOW_BYPASS_OUTVOLT_PER,
                new Integer(parseInt(recv.substring(4))));
        } else {
            buffer.putData(ConstData.HIGH_BYPASSLOSS_OUTVOLT_PER,
                    new Integer(parseInt(recv.substring(0, 3))));
                buffer.putData(ConstData.LOW_BYPASSLOSS_OUTVOLT_PER,
                    new Integer(parseInt(recv.substring(4))));
        }
        
        received = true;
	}
}
