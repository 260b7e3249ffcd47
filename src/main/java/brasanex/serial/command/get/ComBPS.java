/*
 * Parses the reply to "BPS" into bypass input voltages and the bypass input frequency. How many
 * phase voltages are stored depends on the buffer's input phase count.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;


public class ComBPS extends GetCommand {

	public ComBPS() {
		super("BPS", 24);
	}

	public void processValue(CDataBuffer buffer, String strRecv)
			throws NumberFormatException {
		if(strRecv.charAt(0) != '(') {
            return ;
        }
        String recv = generalTrimCmc(strRecv);
        
        // The trimmed reply must be exactly 22 characters and split into four space-separated
        // fields: three phase voltages followed by the frequency.
        if(recv.length() != 22) {
            return ;
        }
        String[] s = recv.split(" ");
        if(s.length != 4) {
            return ;
        }
        
        // The R-phase voltage is always stored. Each field is parsed with radix 10.
        buffer.putData(ConstData.INVOLT_BYPASS_R, new Integer(parseInt(s[0], 10)));
        
        // With one input phase, the S and T fields are skipped even though they are present in the
        // reply. With two phases, only S is added, and T is stored only when the phase count is
        // above 2.
        int phase = buffer.getInPhase();
        if(phase > 1) {
            buffer.putData(ConstData.INVOLT_BYPASS_S, new Integer(parseInt(s[1], 10)));
            if(phase > 2) {
                buffer.putData(ConstData.INVOLT_BYPASS_T, new Integer(parseInt(s[2], 10)));
            }
        }
        
        buffer.putData(ConstData.INFREQ_BYPASS, new Integer(parseInt(s[3], 10)));
        
        received = true;
	}

}
