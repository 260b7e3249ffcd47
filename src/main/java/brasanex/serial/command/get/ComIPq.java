/*
 * Reads the input range setting from the reply to "IP?" and stores it as an integer code.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComIPq extends GetCommand {
    public ComIPq() {
        super("IP?", 4);
    }
    public void processValue(CDataBuffer buffer, String strRecv)
        throws NumberFormatException {
        // Only the trimmed length of three is checked; there is no prefix or marker test.
        String recv = generalTrimCmc(strRecv);
        if(recv.length() != 3) {
            return ;
        }
        
        // The range code is taken from index 2 and mapped as 'N' to 0, 'W' to 1 and 'G' to 2. Any
        // other letter clears received.
        char range = recv.charAt(2);
        
        received = true;
        
        if(range == 'N') {
            buffer.putData(ConstData.INPUT_RANGE_SETTING,
                new Integer(0));
        } else if(range == 'W') {
            buffer.putData(ConstData.INPUT_RANGE_SETTING,
                new Integer(1));
        } else if(range == 'G') {
            buffer.putData(ConstData.INPUT_RANGE_SETTING,
                new Integer(2));
        } else {
            received = false;
        }
        
    }
}
