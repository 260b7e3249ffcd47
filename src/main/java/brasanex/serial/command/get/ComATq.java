/*
 * Reads the UPS auto self-test setting from the reply to "AT?" and stores it in a CDataBuffer as
 * AUTO_SELFTEST or in an RmiUpsData record as AutoTest. Both overloads trim the reply, check its
 * length and the "AT" marker, and then read the flag at index 2.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.ComOldWinpower;
import brasanex.serial.command.GetCommand;
import brasanex.serial.fuji.ConstRmi;
import brasanex.serial.fuji.RmiUpsData;
import brasanex.serial.imp.CDataBuffer;

public class ComATq extends GetCommand implements ComOldWinpower {

	public ComATq() {
		super("AT?", 4);
	}

    public void processValue(CDataBuffer buffer, String strRecv) throws NumberFormatException {
        // The CDataBuffer path requires a trimmed length of exactly three, as in "AT0", which
        // stores AUTO_SELFTEST as false.
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 3 )  {
            return;
        }
        if(recv.indexOf("AT") < 0) {
            return;
        }
        
        char at = recv.charAt(2);
        
        // Any flag character other than '1' or '0' clears received again, so the reply is treated
        // as not received.
        received = true;
        if(at == '1') {
            buffer.putData(ConstData.AUTO_SELFTEST, new Boolean(true));
        } else if(at == '0') {
            buffer.putData(ConstData.AUTO_SELFTEST, new Boolean(false));
        } else {
            received = false;
        }
    }
    public void processValue(RmiUpsData data, String strRecv) {
    	// The RMI path expects a trimmed length of four, yet it reads the same index 2 and submits
    	// AutoTest as 1 or 0.
    	String recv = generalTrimCmc(strRecv);
    	if(recv.length() != 4) {
    		return;
    	}
    	if(recv.indexOf("AT") < 0) {
            return;
        }
    	char at = recv.charAt(2);

        received = true;
        if(at == '1') {
            data.submitIntValue(ConstRmi.AutoTest, 1);
        } else if(at == '0') {
            data.submitIntValue(ConstRmi.AutoTest, 0);
        } else {
            received = false;
        }
    }
}
