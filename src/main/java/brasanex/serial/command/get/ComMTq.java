/*
 * Reads the MT? reply, a single char after "(", and stores it as the ECO mode setting 0, 1 or 2.
 */
package brasanex.serial.command.get;

import brasanex.serial.ConstData;
import brasanex.serial.command.GetCommand;
import brasanex.serial.imp.CDataBuffer;

public class ComMTq extends GetCommand {

    public ComMTq() {
        super("MT?", 4);
    }

    public void processValue(CDataBuffer info, String value)
            throws NumberFormatException {
        if (value.charAt(0) != '(')
            return;
        String tmp = generalTrimCmc(value);
        if (tmp.length() != 1)
            return;
        // (1
        char c = tmp.charAt(0);
        // received is set before the check and cleared in the last branch, so only the digits 0, 1
        // and 2 count as a reply; any other char leaves the setting unchanged.
        received = true;
        if (c == '0')
        {
            info.putData(ConstData.ECO_MODE_SETTING, new Integer(0));
        }
        else if (c == '1')
        {
            info.putData(ConstData.ECO_MODE_SETTING, new Integer(1));
        }
        else if (c == '2')
        {
            info.putData(ConstData.ECO_MODE_SETTING, new Integer(2));
        }
        else
        {
            received = false;
        }
    }
}
