/*
 * Reads the green-function setting from the reply to "GR?" and stores it in a CDataBuffer as
 * GREEN_FUNCTION or in an RmiUpsData record as SavingMode.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.ComOldWinpower;
import brasanex.serial.command.GetCommand;
import brasanex.serial.fuji.ConstRmi;
import brasanex.serial.fuji.RmiUpsData;
import brasanex.serial.imp.CDataBuffer;

public class ComGRq extends GetCommand implements ComOldWinpower {
	public ComGRq() {
		super("GR?", 4);
	}

	public void processValue(CDataBuffer buffer, String strRecv) throws NumberFormatException {
        // The CDataBuffer path requires a trimmed length of three that contains "GR". Here a flag
        // of '1' means true and any other character means false, so every reply that passes the
        // checks counts as received.
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 3 )  {
            return;
        }
        if(recv.indexOf("GR") < 0) {
            return;
        }
        
        if(recv.charAt(2) == '1') {
            buffer.putData(ConstData.GREEN_FUNCTION, new Boolean(true));
        } else {
            buffer.putData(ConstData.GREEN_FUNCTION, new Boolean(false));
        }
        
        received = true;
    }
	public void processValue(RmiUpsData data, String strRecv) {
		// The RMI path expects a trimmed length of four and, unlike the buffer path, accepts only
		// '1' or '0' at index 2. Any other character clears received.
		String recv = generalTrimCmc(strRecv);
    	if(recv.length() != 4) {
    		return;
    	}
    	if(recv.indexOf("GR") < 0) {
            return;
        }
    	char gr = recv.charAt(2);

        received = true;
        if(gr == '1') {
            data.submitIntValue(ConstRmi.SavingMode, 1);
        } else if(gr == '0') {
            data.submitIntValue(ConstRmi.SavingMode, 0);
        } else {
            received = false;
        }
	}
}
