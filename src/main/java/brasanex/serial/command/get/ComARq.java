/*
 * Reads the UPS auto-restart setting from the reply to "AR?" and stores it either in a CDataBuffer
 * or in an RmiUpsData record, depending on which processValue overload the caller uses. Each
 * overload trims the reply with generalTrimCmc, checks its length and the "AR" marker, and then
 * reads the flag character at index 2.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.ComOldWinpower;
import brasanex.serial.command.GetCommand;
import brasanex.serial.fuji.ConstRmi;
import brasanex.serial.fuji.RmiUpsData;
import brasanex.serial.imp.CDataBuffer;

public class ComARq extends GetCommand implements ComOldWinpower {

	public ComARq() {
		super("AR?", 4);
	}

    public void processValue(CDataBuffer buffer, String strRecv) throws NumberFormatException {
        // The CDataBuffer path accepts only a trimmed reply of exactly three characters that
        // contains "AR", for example "AR1", which stores AUTO_RESTART as true.
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 3 )  {
            return;
        }
        if(recv.indexOf("AR") < 0) {
            return;
        }
        
        char ar = recv.charAt(2);
        
        // received is set first and cleared again when the flag is neither '1' nor '0', so a reply
        // such as "ARX" is treated as not received.
        received = true;
        if(ar == '1') {
            buffer.putData(ConstData.AUTO_RESTART, new Boolean(true));
        } else if(ar == '0') {
            buffer.putData(ConstData.AUTO_RESTART, new Boolean(false));
        } else {
            received = false;
        }
    }
    public void processValue(RmiUpsData data, String strRecv) {
    	// The RMI path requires a trimmed length of four rather than three, but it still reads the
    	// flag at index 2 and maps '1' or '0' to EnableReboot 1 or 0.
    	String recv = generalTrimCmc(strRecv);
    	if(recv.length() != 4) {
    		return;
    	}
    	if(recv.indexOf("AR") < 0) {
            return;
        }
    	char ar = recv.charAt(2);
    	
    	received = true;
        if(ar == '1') {
            data.submitIntValue(ConstRmi.EnableReboot, 1);
        } else if(ar == '0') {
            data.submitIntValue(ConstRmi.EnableReboot, 0);
        } else {
            received = false;
        }
    }

}
